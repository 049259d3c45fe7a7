package tw.com.fenrilor.ModelItem;

/**
 * Carries what is needed to show and follow one ad, plus which list it is placed in, as values set
 * once by the constructor.
 */
public class AdData {

    /**
     * Values for adType, in the same order as the constructor's Javadoc.
     */
    public static final int TEXTAD_TYPE_JOBLIST = 1;
    public static final int TEXTAD_TYPE_COLLECT = 2;
    public static final int TEXTAD_TYPE_CONTACT = 3;

    public boolean isGooglePlay;
    public boolean isToApp;
    public String adUrl, market_id, className, keyId, a_id, target;
    public int adType;

    /**
     * @param adType        1.搜尋列表 2.收藏 3.即時通
     */
    public AdData(String a_id, boolean isGooglePlay, boolean isToApp, String target, String market_id, String className, String keyId, String adUrl, int adType) {
        this.a_id = a_id;
        this.isGooglePlay = isGooglePlay;
        this.isToApp = isToApp;
        this.target = target;
        this.market_id = market_id;
        this.className = className;
        this.keyId = keyId;
        this.adUrl = adUrl;
        this.adType = adType;
    }

}
