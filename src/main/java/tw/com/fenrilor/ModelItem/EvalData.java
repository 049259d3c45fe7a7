/*
 * Decides whether to show an evaluation prompt, using three values kept in the clientInfo
 * preference store through PublicActivity. The three are the last outcome, the time it was
 * recorded, and a pending flag. getEvalData reads all three into an instance; checkNeedEval then
 * decides, holding off for checkDay days after a cancel. The save methods write all three at once,
 * while trigger sets only the pending flag.
 */
package tw.com.fenrilor.ModelItem;

import java.util.Date;

import tw.com.fenrilor.PublicActivity;

public class EvalData {
    public static final int EVAL_NO = 0;
    public static final int EVAL_GO = 1;
    /**
     * There is no named constant for 2, yet checkNeedEval treats 2 like EVAL_GO.
     */
    public static final int EVAL_CANCEL = 3;
    public static final String SP_NAME = "clientInfo";
    public static final String SP_PARAM_SHOW_EVAL = "show_eval";
    public static final String SP_PARAM_SHOW_EVAL_TIME = "show_eval_time_3";
    public static final String SP_PARAM_NEED_SHOW_EVAL = "need_show_eval";
    /**
     * A static, non-final wait in days. Changing it changes canTrigger for every instance at once.
     */
    public static int checkDay = 3;

    public int show_eval = 0;
    public long show_eval_time = 0;
    public boolean need_show_eval = false;

    public EvalData(int show_eval, long lastShowEvalTime, boolean need_show_eval) {
        this.show_eval = show_eval;
        this.show_eval_time = lastShowEvalTime;
        this.need_show_eval = need_show_eval;
    }

    public static EvalData getEvalData(PublicActivity publicActivity) {
        int show_eval = getShowEval(publicActivity);
        long lastShowEvalTime = getLastShowEvalTime(publicActivity);
        boolean need_show_eval = getNeedShowEval(publicActivity);
        EvalData data = new EvalData(show_eval, lastShowEvalTime, need_show_eval);
        return data;
    }

    public static void saveEvalData(PublicActivity publicActivity, int show_eval, long show_eval_time, boolean need_show_eval) {
        publicActivity.putIntPref(SP_NAME, SP_PARAM_SHOW_EVAL, show_eval);
        // The time is stored as a decimal string of epoch milliseconds, which getLastShowEvalTime
        // parses back with Long.valueOf.
        publicActivity.putStringPref(SP_NAME, SP_PARAM_SHOW_EVAL_TIME, String.valueOf(show_eval_time));
        publicActivity.putBooleanPref(SP_NAME, SP_PARAM_NEED_SHOW_EVAL, need_show_eval);
    }

    /**
     * saveWithCancel and saveWithEval both stamp the current time and clear the pending flag; they
     * differ only in the outcome code.
     */
    public static void saveWithCancel(PublicActivity publicActivity) {
        saveEvalData(publicActivity, EVAL_CANCEL, new Date().getTime(), false);
    }

    public static void saveWithEval(PublicActivity publicActivity) {
        saveEvalData(publicActivity, EVAL_GO, new Date().getTime(), false);
    }

    public static void trigger(PublicActivity publicActivity) {
        publicActivity.putBooleanPref(SP_NAME, SP_PARAM_NEED_SHOW_EVAL, true);
    }

    public static long getLastShowEvalTime(PublicActivity publicActivity) {
        long last_show_time;
        String showEvalTimeStr = publicActivity.getPref(SP_NAME, SP_PARAM_SHOW_EVAL_TIME);
        // An empty stored string gives 0, which canTrigger treats as never shown.
        if (!showEvalTimeStr.equals("")) {
            // A non-empty value that is not a number makes Long.valueOf throw
            // NumberFormatException, which nothing here catches.
            last_show_time = Long.valueOf(publicActivity.getPref(SP_NAME, SP_PARAM_SHOW_EVAL_TIME));
        } else {
            last_show_time = 0;
        }
        return last_show_time;
    }

    public static boolean getNeedShowEval(PublicActivity publicActivity) {
        return publicActivity.getBooleanPref(SP_NAME, SP_PARAM_NEED_SHOW_EVAL);
    }

    public static int getShowEval(PublicActivity publicActivity) {
        int eval = 0;
        // Any exception while reading the preference is printed, and the outcome falls back to 0
        // (EVAL_NO).
        try {
            eval = publicActivity.getIntPref(SP_NAME, SP_PARAM_SHOW_EVAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eval;
    }

    /**
     * Writes the same three values as saveWithCancel: outcome EVAL_CANCEL, the current time and
     * pending flag false.
     */
    public static void saveShowTime(PublicActivity publicActivity) {
        publicActivity.putIntPref(SP_NAME, SP_PARAM_SHOW_EVAL, EVAL_CANCEL);
        publicActivity.putStringPref(SP_NAME, SP_PARAM_SHOW_EVAL_TIME, String.valueOf(new Date().getTime()));
        publicActivity.putBooleanPref(SP_NAME, SP_PARAM_NEED_SHOW_EVAL, false);
    }

    /**
     * With checkDay 3 the threshold is 3 * 86400 * 1000 = 259,200,000 ms. A time saved 80 hours
     * ago has 288,000,000 ms elapsed and passes; one saved 2 days ago does not. A stored time of 0
     * returns true straight away.
     */
    public boolean canTrigger() {
        if (show_eval_time != 0) {
            Date showEvalTime = new Date(show_eval_time);
            long elapsed = new Date().getTime() - showEvalTime.getTime();    //elapsed time in milliseconds
            return elapsed > checkDay * 86400 * 1000;
        } else {
            return true;
        }
    }

    public boolean checkNeedEval() {
        // Returns false for EVAL_GO or 2. For EVAL_CANCEL it returns true only once canTrigger
        // allows it, and for any other value, such as EVAL_NO, it returns true. need_show_eval is
        // not read here.
        return show_eval != EVAL_GO && show_eval != 2 && (show_eval != EVAL_CANCEL || canTrigger());
    }
}
