/*
 * Static helpers used across the app's screens: status bar tinting, dp and pixel conversion,
 * on/off flags kept as strings in the private "show" preferences file, intents for web pages,
 * email, dialing, sharing and maps, and clickable spans for job contact text. The contact spans
 * tie these together: a span's click handler logs a "contact_method_click" post through
 * ApiRequest, then hands the clicked text to sendEmail, dial, openWebUrl or openGeoMap. The static
 * fields hold process-wide state that every caller sees and that is lost when the process ends.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.R;

public class AppUtils2{

    /**
     * Static, so one value is shared by all activities; it returns to false only when the process
     * restarts.
     */
    public static boolean hasShownDialog = false;
    /**
     * Last location handed to setLocation; null until then, and the same object for every caller
     * of getLocation.
     */
    public static Location location;
    public static boolean hasShownPermission = false;

    public static void applyStatusBarPrimary(Activity activity){
        setStatusBarColor(activity,R.color.colorPrimary);
    }

    /**
     * Has effect only on API 23 (M) and later with a non-null activity and window; otherwise it
     * silently does nothing. colorResources is a color resource id resolved through ContextCompat,
     * not a color value.
     */
    public static void setStatusBarColor(Activity activity,int colorResources){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // Replaces every system UI visibility flag with just the light-status-bar flag,
                // which draws dark icons on a light bar; any other flags set earlier on the decor
                // view are cleared.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // Translucent status must be cleared and bar backgrounds enabled, otherwise
                // setStatusBarColor below has no visible effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int color = ContextCompat.getColor(activity,colorResources);
                window.setStatusBarColor(color);
            }
        }
    }

    public static void applyStatusBarSecondary(Activity activity){
        setStatusBarColor(activity,R.color.colorSecondary);
    }

    public static void applyStatusBarTertiary(Activity activity){
        setStatusBarColor(activity,R.color.colorTertiary);
    }

    public static void applyStatusBarQuaternary(Activity activity){
        setStatusBarColor(activity,R.color.colorQuaternary);
    }

    /**
     * Divides by the display density and truncates toward zero, e.g. px 301 at density 2.0 gives
     * 150.5 and returns 150.
     */
    public static int pxToDp(Context context, int px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dp = (int) ((px/displayMetrics.density));
        return dp;
    }

    /**
     * Scales by the horizontal physical dpi over 160, not by the density that pxToDp uses, and
     * rounds; e.g. xdpi 320 gives factor 2, so dp 10 returns 20.
     */
    public static int dpToPxForActivity(Activity activity, int dp) {
        float logicalDensity = activity.getResources().getDisplayMetrics().xdpi/160.0F;
        int px = Math.round(dp*logicalDensity);
        return px;
    }

    /**
     * Same formula as dpToPxForActivity but accepts any Context; the boxed Float is unboxed for
     * the multiply.
     */
    public static int dpToPx(Context context, int dp) {
        Float logicalDensity = context.getResources().getDisplayMetrics().xdpi/160.0F;
        int px = Math.round(dp*logicalDensity);
        return px;
    }

    /**
     * System.gc only asks the runtime to collect and may do nothing; the catch only logs the stack
     * trace.
     */
    public static void collectGarbage() {
        try {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 取得設定
    public static boolean isActive(Context context) {

        // A flag that was never saved reads as the empty default, which is not "yes", so an unset
        // flag counts as false; the match is exact and case-sensitive.
        if (getSharedString(context,"show", "isActive").equals("yes")) {
            return true;
        }
        return false;
    }

    /**
     * True only when the flag was saved as exactly "yes"; disableSettingNew writes "no" to turn it
     * off.
     */
    public static boolean isSettingNew(Context context) {
        return getSharedString(context,"show", "isSettingNew").equals("yes");
    }

    // 檢查新設定
    public static boolean isSettingNewOrActive(Context context) {
        // Reads the preferences file up to twice; isActive is not read when the new-setting flag
        // is already "yes".
        if (isSettingNew(context) || isActive(context))
            return true;
        return false;
    }

    /**
     * The parameter named key is stored as the flag's value; pass "yes" to make isActive return
     * true.
     */
    public static void saveActive(Context context,String key){
        saveSharedString(context,"show","isActive",key);
    }

    public static void saveSettingNew(Context context,String key){
        saveSharedString(context,"show","isSettingNew",key);
    }

    public static void disableSettingNew(Context context){
        saveSettingNew(context,"no");
    }

    /**
     * commit writes to disk synchronously on the calling thread, and its boolean success result is
     * ignored.
     */
    public static void saveSharedString(Context context,String fileName,String key,String value){
        SharedPreferences saved = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        saved.edit().putString(key,value).commit();
    }

    /**
     * Each call fetches the named file from the context again; a missing key yields the empty
     * default rather than null.
     */
    public static String getSharedString(Context context,String fileName,String key){
        SharedPreferences saved = context.getSharedPreferences(fileName,Context.MODE_PRIVATE);
        return saved.getString(key,"");
    }

    /**
     * Null, empty and whitespace-only strings count as blank, e.g. "  " is blank, while isNotEmpty
     * treats "  " as non-empty.
     */
    public static boolean isBlank(String string){
        if (string == null || string.trim().length() == 0)
            return true;
        return false;
    }

    public static boolean isNotBlank(String string){
        if (!isBlank(string)){
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(String string){
        if (string != null && !string.isEmpty()){
            return true;
        }
        return  false;
    }

    /**
     * Passes the URL as the "adUrl" extra in a bundle, then calls the activity's
     * applyTransition(2) right after starting it.
     */
    public static void openWebUrl(PublicActivity context, String url){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("adUrl", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.applyTransition(2);
    }

    /**
     * Opens a chooser with the address as the single recipient and an empty subject and body, then
     * applies the same transition as openWebUrl.
     */
    public static void sendEmail(PublicActivity context, String email){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_TEXT,""); //信的內容
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, ""); //信的標題
        emailIntent.setType("message/rfc882");
        context.startActivity(Intent.createChooser(emailIntent, "選擇email方式"));
        context.applyTransition(2);
    }

    /**
     * ACTION_DIAL only fills the number into the dialer and the user still has to press call; it
     * throws ActivityNotFoundException when nothing handles tel: URIs, which createPhoneSpan
     * catches.
     */
    public static void dial(PublicActivity context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber)));
    }

    /**
     * The share link carries the job id as the ti query parameter. In user mode "1" the salary
     * template gets jobname, compname and url replaced; other modes use the work template without
     * the company name. The chooser is started for result with request code 99, which the activity
     * sees in onActivityResult.
     */
    public static void shareJob(PublicActivity context,String targetId, String jobName, String companyName) {
        String shareWording;
        String shareUrl = ApiUrls.Companion.getSiteUrl() + "dl?tp=4&um=1&ti=" + targetId + "&e=android_dl_share_job";
        if (AppPreferences.Companion.getLazyInstance().getUserMode().equals("1")) {
            shareWording = context.getString(R.string.share_job_to_Qline_salary).replace("jobname", jobName).replace("compname", companyName).replace("url", shareUrl);
        } else {
            shareWording = context.getString(R.string.share_job_to_Qline_work).replace("jobname", jobName).replace("url", shareUrl);
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareWording);
        context.startActivityForResult(Intent.createChooser(sendIntent, "分享"), 99);
    }

    /**
     * A null or empty address does nothing. The first intent is pinned to the Google Maps app; if
     * starting it throws, for example when the app is not installed, the same address opens as a
     * Google Maps web search in any browser.
     */
    public static void openMap(Context context, String address) {
        if (isNotEmpty(address)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?f=d&daddr&daddr=" + address));
                intent.setPackage("com.google.android.apps.maps");
                context.startActivity(intent);

            } catch (Exception e) {
                String geoStr = "https://www.google.com.tw/maps/search/" + address;
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoStr));
                context.startActivity(webIntent);
            }
        }
    }

    /**
     * The geo URI carries the encoded address as its q query; when the Maps app cannot start, it
     * falls back to a web search URL built from the raw address.
     */
    public static void openGeoMap(PublicActivity context,String address){
        try{
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        }catch (Exception e){
            Uri uri = Uri.parse("https://www.google.com.tw/maps/search/"+address);
            context.startActivity( new Intent(Intent.ACTION_VIEW,uri));
        }
    }

    /**
     * The span reads the whole text of the TextView it was clicked in, so the text must be a
     * single email address and the span should cover all of it.
     */
    public static ClickableSpan createEmailSpan(PublicActivity activity,String jobId){
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                HashMap<String,String> mapData=new HashMap<>();
                // Email clicks are logged with method "2"; phone clicks in createPhoneSpan use
                // "1".
                mapData.put("page", "1");
                mapData.put("method", "2");
                mapData.put("is_completed", "2");
                mapData.put("job_id", jobId);
                // Constructed only for its side effect; the object is not kept.
                new ApiRequest(activity,mapData,"contact_method_click", "post");
                String email = ((TextView) view).getText().toString();
                sendEmail(activity,email);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides without calling super, so the default link color and underline are not
                // applied here; color and underline come from the other spans that
                // createStyledSpannable adds.
                ds.setUnderlineText(false);
            }
        };
    }

    public static ClickableSpan createPhoneSpan(PublicActivity activity, String jobId){
        return new ClickableSpan(){
            @Override
            public void onClick(View view){
                // Routing is by prefix of the clicked text: "http" opens it as a web URL, a
                // leading "0" is dialed as a phone number, and anything else, such as a number
                // starting with "+", is opened as a map address.
                String phone = ((TextView)view).getText().toString();
                if (phone.startsWith("http")) {
                    openWebUrl(activity,phone);
                }else if (phone.startsWith("0")) {
                    try {
                        HashMap<String,String> mapData=new HashMap<>();
                        mapData.put("page", "1");
                        mapData.put("method", "1");
                        mapData.put("is_completed", "2");
                        mapData.put("job_id", jobId);
                        // The log request is built before dialing, so the click is recorded even
                        // when no dialer exists and the toast is shown instead.
                        new ApiRequest(activity,mapData,"contact_method_click", "post");
                        dial(activity,phone);
                    }catch (ActivityNotFoundException e){
                        ToastHelper.getInstance().showCenteredMessage(view.getContext(), "很抱歉，您的裝置沒有電話功能");
                    }
                } else {
                    openGeoMap(activity,phone);
                }
            }
            @Override
            public void updateDrawState(TextPaint ds){
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Wraps the whole content with the given span, tinted with the primary color.
     */
    public static SpannableString createStyledText(PublicActivity activity, String content,
                                                   ClickableSpan sp) {
        return createStyledSpannable(activity, content, sp, R.color.colorPrimary);
    }

    public static SpannableString createStyledSpannable(PublicActivity activity,
                                                        String content, ClickableSpan sp, int colorSpanId) {

        // All three spans cover [0, length) with exclusive bounds, so text later inserted at
        // either end does not inherit the link, underline or color.
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new UnderlineSpan(), 0, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sp, 0, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, colorSpanId)),
                0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Any contact text that is not email goes through the phone span, which then routes to the
     * web, the dialer or the map by prefix.
     */
    public static SpannableString createClickableText(PublicActivity activity,String content, String jobId) {
        ClickableSpan sp = createPhoneSpan(activity,jobId);
        int colorSpanId = R.color.accent;

        return createStyledSpannable(activity, content, sp, colorSpanId);
    }

    /**
     * Only the exact value "mail" selects the email span; an empty or any other value gets the
     * phone span. contactWay must not be null, because isEmpty is called on it first. The
     * parameter named context is the displayed text, not an Android Context.
     */
    public static SpannableString createContactText(PublicActivity activity,String contactWay,String context,String jobId){
        if (contactWay.isEmpty()) {
            return createClickableText(activity,context,jobId);
        } else if ("mail".equals(contactWay)) {
            return createEmailText(activity,context,jobId);
        } else {
            return createClickableText(activity,context,jobId);
        }
    }

    public static SpannableString createEmailText(PublicActivity activity,String content,String jobId) {
        ClickableSpan sp = createEmailSpan(activity,jobId);
        int colorSpanId = R.color.accent;
        return createStyledSpannable(activity, content, sp, colorSpanId);
    }

    public static Location getLocation() {
        return location;
    }

    /**
     * Overwrites the shared location for every later getLocation caller; passing null clears it.
     */
    public static void setLocation(Location myLocation) {
        location = myLocation;
    }
}
