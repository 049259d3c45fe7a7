package unnamed;

/**
 * Screen contract on top of FormHost. The implementing Activity performs each call, including
 * closing its dialog and finishing itself.
 */
public interface ActivityView extends FormHost {
    /**
     * 設定畫面內容
     */
    void setContentView();

    /**
     * 取得 Activity 帶來的資料
     */
    void getExtras();

    /**
     * 重整畫面
     */
    void refresh();

    /**
     * 顯示載入中
     */
    void showLoading();

    /**
     * 顯示資料提示 Dialog
     *
     * @param title   {@link String}
     * @param message {@link String}
     * @param button  {@link String}
     */
    void showDialog(String title, String message, String button);

    /**
     * 處理返回
     */
    void onBackPressed();

    /**
     * 關閉Dialog
     */
    void dismiss();

    /**
     * 設置flag
     *
     * @param flag flag 值
     */
    void setFlags(int flag);

    /**
     * 關閉Activity
     */
    void finishView();

    void showJobList();
}
