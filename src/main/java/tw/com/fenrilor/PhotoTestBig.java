/*
 * Downloads text from one fixed URL on startup and, unless it contains "panorama", checks on
 * another background task whether it parses as a JSONObject. DownloadTask runs downloadText off
 * the main thread; its onPostExecute starts JsonParseTask on the main thread. downloadText reads
 * the whole response into one string with line breaks removed and prints the URL and the text.
 */
package tw.com.fenrilor;

import android.os.AsyncTask;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PhotoTestBig extends PublicActivity {
    /**
     * Static wrapper that lets code outside the instance call downloadText.
     */
    public static String fetchText(PhotoTestBig big, String url) throws IOException {
        return big.downloadText(url);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setupPage(R.layout.v_photo_test_big);

        DownloadTask task = new DownloadTask();
        // The single request made by this screen; the URL is fixed in the code.
        task.execute(new String[]{"https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=-33.8670522,151.1957362&radius=500&types=food&name=cruise&key=YOUR_API_KEY"});
    }

    /**
     * Performs a GET and joins all lines without separators. Exceptions inside the try are
     * swallowed, so a failed read returns "" or whatever was collected before the failure; the
     * stream and connection are closed in finally.
     */
    public final String downloadText(String paramString) throws IOException {
        InputStream is = null;
        String result = "";
        HttpURLConnection localHttpURLConnection = null;
        try {
            localHttpURLConnection = (HttpURLConnection)new URL(paramString).openConnection();
            localHttpURLConnection.connect();
            is = localHttpURLConnection.getInputStream();
            BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(is));
            StringBuffer localStringBuffer = new StringBuffer();
            while (true) {
                String tmp = localBufferedReader.readLine();
                if (tmp == null) {
                    break;
                }
                localStringBuffer.append(tmp);
            }
            result = localStringBuffer.toString();
            localBufferedReader.close();
        } catch (Exception e) {
        }finally {
            is.close();
            localHttpURLConnection.disconnect();
        }
        System.out.println("url:"+paramString+"---->"+"   downloadurl:"+result);
        return result;
    }

    public class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... paramVarArgs) {
            String result = "";
            try {
                // Any failure leaves the result as "", so onPostExecute always receives a string.
                result = downloadText(paramVarArgs[0]);
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        public void onPostExecute(String paramString) {
            super.onPostExecute(paramString);
            PhotoTestBig.JsonParseTask localJsonParseTask = new PhotoTestBig.JsonParseTask();
            // Example: an empty result contains no "panorama", so parsing runs and the
            // JSONException is printed.
            if(paramString.indexOf("panorama")<0)
                localJsonParseTask.execute(new String[]{paramString});
        }
    }

    public class JsonParseTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        @Override
        public List<List<HashMap<String, String>>> doInBackground(String... paramVarArgs) {
            try {
                new JSONObject(paramVarArgs[0]);
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(List<List<HashMap<String, String>>> paramList) {
        }
    }
}
