/*
 * Drives a verification banner inside a PublicActivity's layout, in one of two modes chosen by the
 * constructor: the four-argument form shows company verification status, and the nine-argument
 * form shows a job's verification or tag status plus a customer-service link. Each constructor
 * stores its inputs, looks up the views under rootView, attaches this object as click listener and
 * then fills the views. The fill method records state as "comp" or "job". onClick later branches
 * on auditStatus and that state to open PostJobStore, PostJob or ProFileNew, or to hide the
 * banner. A preference flag kept through AppPreferences keeps a dismissed company-approval banner
 * hidden across instances.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.com.fenrilor.FeedBackNew;
import tw.com.fenrilor.PostJob;
import tw.com.fenrilor.PostJobStore;
import tw.com.fenrilor.ProFileNew;
import tw.com.fenrilor.PublicActivity;
import tw.com.fenrilor.R;

public class VerifyBanner implements View.OnClickListener {
    public final View rootView;
    public final PublicActivity activity;
    /**
     * Status codes "1" to "4" are compared as strings and drive both rendering and onClick
     * routing.
     */
    public String auditStatus;
    public final String message;
    public String jobStatus;
    public String jobId;
    /**
     * Stays 1 in company mode. In job mode, 1 reads PublicActivity.unreadMode and 2 reads
     * userMode.
     */
    public int postType = 1;
    /**
     * Tag status from the job constructor, 0 when parsing fails. Only 0 and 1 change the tag
     * banner.
     */
    public int parsedStatus;
    public String jobName;
    /**
     * Holds "comp" or "job", set by whichever update method ran. onClick reads it, and each
     * constructor sets it before any click can arrive.
     */
    public String state;

    public LinearLayout containerLayout;
    public Button actionButton;
    public TextView titleText;
    public TextView messageText;
    public ImageView iconImage;
    public LinearLayout actionLayout;
    public TextView linkText;

    // 企業版標題
    public VerifyBanner(PublicActivity activity, View rootView, String auditStatus, String message) {
        this.rootView = rootView;
        this.activity = activity;
        this.auditStatus = auditStatus;
        this.message = message;

        // Order matters: listeners attach to the views that bindViews found, and
        // updateVerifyStatus sets state, which onClick needs.
        bindViews();
        bindClickListeners();
        updateVerifyStatus();
    }

    /**
     * Job mode. jobStatus, jobName and jobId feed the job banner and the PostJob extras, and
     * message is shown in the approved case.
     */
    public VerifyBanner(PublicActivity activity, View rootView, String auditStatus, String message, String tagStatus, String jobStatus, String jobName, String jobId, int postType) {
        this.rootView = rootView;
        this.activity = activity;
        this.auditStatus = auditStatus;
        this.message = message;
        this.jobStatus = jobStatus;
        this.jobId = jobId;
        this.postType = postType;
        // A tagStatus of "1" gives 1. A null or "x" makes parseInt throw, so the value falls back
        // to 0, which the tag banner treats as its first case.
        try {
            parsedStatus = Integer.parseInt(tagStatus);
        } catch (Exception e) {
            parsedStatus = 0;
        }
        this.jobName = jobName;

        bindViews();
        bindClickListeners();
        updateStatusView();
    }

    /**
     * Looks up each banner view by id under rootView. These ids must exist in that layout, because
     * every later method uses the fields directly.
     */
    public final void bindViews() {
        containerLayout = rootView.findViewById(R.id.llA_VereficationBanner);
        actionButton = rootView.findViewById(R.id.btnA_Verification);
        titleText = rootView.findViewById(R.id.tvA_BannerTitle);
        messageText = rootView.findViewById(R.id.tvA_BannerContent);
        iconImage = rootView.findViewById(R.id.ivA_VerificationIcon);

        actionLayout = rootView.findViewById(R.id.rl_verification);
        linkText = rootView.findViewById(R.id.tvA_Link);
    }

    public void hideContainer() {
        containerLayout.setVisibility(View.GONE);
    }

    // 公司驗證狀態 Banner
    public final void updateVerifyStatus() {
        String verificationStatus = auditStatus;
        // Company mode, so onClick routes clicks to PostJobStore or to dismissal.
        state = "comp";
        // Statuses "1", "2" and "4" re-arm the shown flag to "true". After a dismissal, the status
        // must therefore pass through one of them before approval ("3") shows its banner again.
        // Any other status leaves the views untouched.
        if (verificationStatus.equals("1")) {
            AppPreferences.Companion.getLazyInstance().setBannerVerifyShow("true");
            containerLayout.setVisibility(View.VISIBLE);
            iconImage.setImageResource(R.drawable.ano_store_veri_banner_exclam);
            titleText.setText("您還未完成公司驗證！");
            messageText.setText("獲取驗證標章來提升3成應徵率");
            messageText.setVisibility(View.VISIBLE);
            actionButton.setText("前往驗證  >");

        } else if (verificationStatus.equals("2")) {
            AppPreferences.Companion.getLazyInstance().setBannerVerifyShow("true");
            // Pending status "2" hides the banner but still re-arms the flag.
            containerLayout.setVisibility(View.GONE);
        } else if (verificationStatus.equals("3")) {
            // Approved: the banner stays hidden once the user dismissed it (flag "false", stored
            // by onClick). Otherwise the success banner is shown.
            if (AppPreferences.Companion.getLazyInstance().getBannerVerifyShow().equals("false")) {
                //NOTHING
            } else {
                containerLayout.setVisibility(View.VISIBLE);
                iconImage.setImageResource(R.drawable.ano_store_veri_banner_check);
                titleText.setText("恭喜！公司驗證通過囉！");
                messageText.setText("快來刊登職缺，創造就業機會吧");
                messageText.setVisibility(View.VISIBLE);
                actionButton.setText("確定  ");
            }
        } else if (verificationStatus.equals("4")) {
            AppPreferences.Companion.getLazyInstance().setBannerVerifyShow("true");
            containerLayout.setVisibility(View.VISIBLE);
            iconImage.setImageResource(R.drawable.ano_store_veri_banner_ex);
            titleText.setText("很抱歉，公司驗證失敗囉...");
            // The failure reason appears only when message is non-empty. With "", the message view
            // keeps whatever visibility it had.
            if (!message.equals("")) {
                messageText.setText(message);
                messageText.setVisibility(View.VISIBLE);
            }
            actionButton.setText("重新驗證  >");
        }
    }

    // 職缺驗證狀態 Banner 與客服連結
    public final void updateStatusView() {
        boolean isApproved = auditStatus.equals("3");
        // The link colour follows approval: "3" gives the blue resource and any other status gives
        // orange. It is a resource id, resolved by createLinkSpan at draw time.
        int color = isApproved ? R.color.point_bluePressed : R.color.point_orange;

        String content = activity.getString(R.string.announcement);
        SpannableString spannableContent = new SpannableString(content);
        String customLink = activity.getString(R.string.CustomersService);
        // The span starts at the first occurrence of the customer-service text inside the
        // announcement, so the announcement must contain it. For example, link text of length 4
        // found at index 10 makes characters 10 to 13 clickable.
        int startIndex = content.indexOf(customLink);

        ClickableSpan clickableSpan = createLinkSpan(color);

        spannableContent.setSpan(clickableSpan, startIndex, startIndex + customLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkText.setText(spannableContent);
        linkText.setMovementMethod(LinkMovementMethod.getInstance());

        // onClick uses "job" to route to PostJob, PostJobStore or ProFileNew.
        state = "job";

        // Only jobStatus "2" changes the banner. Other job statuses keep the current texts and
        // visibility, apart from the link text set above.
        if (jobStatus.equals("2")) {
            if (auditStatus.equals("1")) {
                containerLayout.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.VISIBLE);

                // Any postType other than 1 or 2 shows nothing for the unverified case.
                if (postType == 1) {
                    // A null or empty mode falls back to "1". For example, an unreadMode of ""
                    // renders the mode-"1" banner with the action button.
                    String mode = (PublicActivity.unreadMode != null && !PublicActivity.unreadMode.isEmpty()) ? PublicActivity.unreadMode : "1";
                    // Modes "1" and "4" use a fixed raw resource id. Every other mode uses the
                    // not-verified exclamation icon.
                    iconImage.setImageResource(mode.equals("1") || mode.equals("4") ? 2131231210 : R.drawable.ano_store_not_veri_banner_exclam);

                    // Mode "2" shows a message naming the job, with the customer-service link
                    // instead of a button. Modes "1" and "4" show the action button and hide the
                    // link. Any other mode uses mode "2"'s layout with different strings.
                    if (mode.equals("2")) {
                        titleText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner6));
                        messageText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner5, jobName));
                        actionButton.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                        linkText.setVisibility(View.VISIBLE);
                    } else if (mode.equals("1") || mode.equals("4")) {
                        titleText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner2));
                        messageText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner1));
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.VISIBLE);
                        linkText.setVisibility(View.GONE);
                        actionButton.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner3));
                    } else {
                        titleText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner8));
                        messageText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner7, jobName));
                        actionButton.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                        linkText.setVisibility(View.VISIBLE);
                    }
                } else if (postType == 2) {
                    // Same three-way layout as the postType 1 branch, but the mode comes from
                    // userMode and the branch uses its own string set.
                    String mode = (PublicActivity.userMode != null && !PublicActivity.userMode.isEmpty()) ? PublicActivity.userMode : "1";
                    iconImage.setImageResource(mode.equals("1") || mode.equals("4") ? 2131231210 : R.drawable.ano_store_not_veri_banner_exclam);

                    if (mode.equals("2")) {
                        titleText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner13));
                        messageText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner12, jobName));
                        actionButton.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                        linkText.setVisibility(View.VISIBLE);
                    } else if (mode.equals("1") || mode.equals("4")) {
                        titleText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner10));
                        messageText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner9));
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.VISIBLE);
                        linkText.setVisibility(View.GONE);
                        actionButton.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner11));
                    } else {
                        titleText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner15));
                        messageText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner14, jobName));
                        actionButton.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                        linkText.setVisibility(View.VISIBLE);
                    }
                }
            } else if (auditStatus.equals("2")) {
                // parsedStatus 0 and 1 pick different strings, and any other value leaves the
                // banner unchanged. Button and link visibility are not touched in this branch.
                if (parsedStatus == 0) {
                    containerLayout.setVisibility(View.VISIBLE);
                    iconImage.setImageResource(R.drawable.ano_store_tags);
                    titleText.setText(activity.getLocalizedContext().getString(R.string.NotTag2));
                    messageText.setText(activity.getLocalizedContext().getString(R.string.NotTag1, jobName));
                    messageText.setVisibility(View.VISIBLE);
                    actionButton.setText(activity.getLocalizedContext().getString(R.string.NotTag3));
                } else if (parsedStatus == 1) {
                    containerLayout.setVisibility(View.VISIBLE);
                    iconImage.setImageResource(R.drawable.ano_store_tags);
                    titleText.setText(activity.getLocalizedContext().getString(R.string.NotTag5));
                    messageText.setText(activity.getLocalizedContext().getString(R.string.NotTag4, jobName));
                    messageText.setVisibility(View.VISIBLE);
                    actionButton.setText(activity.getLocalizedContext().getString(R.string.NotTag6));
                }
            } else if (auditStatus.equals("3")) {
                // Approved job: grey background, blue title, bold server message and a visible
                // link, with the button and its layout hidden. A banner click does nothing here,
                // because onClick acts on "3" only in company mode.
                containerLayout.setVisibility(View.VISIBLE);
                containerLayout.setBackgroundColor(ColorHelper.getColor(activity, R.color.point_sharkGrey));
                iconImage.setImageResource(R.drawable.ano_store_not_veri_banner_ex);
                titleText.setTextColor(ColorHelper.getColor(activity, R.color.point_bluePressed));
                titleText.setText(activity.getLocalizedContext().getString(R.string.JobVerifyBanner17));
                messageText.setTextColor(ColorHelper.getColor(activity, R.color.point_blackGrey));
                messageText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                messageText.setText(message);
                linkText.setTextColor(ColorHelper.getColor(activity, R.color.point_bluePressed));
                linkText.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the customer-service span. A click opens FeedBackNew with transition 8, and each draw
     * resolves the colour resource and underlines the text.
     */
    public final ClickableSpan createLinkSpan(int color) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(activity, FeedBackNew.class);
                activity.startActivity(intent);
                activity.applyTransition(8);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorHelper.getColor(activity, color));
                ds.setUnderlineText(true);
            }
        };
    }


    public final void bindClickListeners() {
        // The button and the whole container both route to onClick, so a tap anywhere on the
        // banner acts like the button.
        actionButton.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routing depends first on auditStatus, then on state and, in job mode, on postType and
        // the current mode. Combinations not handled below do nothing.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (auditStatus.equals("1")) {
            if (state.equals("comp")) {
                // Here unreadMode is read directly, without the empty-to-"1" fallback used in job
                // mode, so an empty mode opens nothing.
                if (PublicActivity.unreadMode.equals("4")||
                        PublicActivity.unreadMode.equals("1")) {
                    activity.trackEvent("company_verify_go_banner");
                    intent.setClass(activity, PostJobStore.class);
                    activity.startActivity(intent);
                    // If transition 21 throws, transition 2 is applied instead.
                    try {
                        activity.applyTransition(21);
                    } catch (Exception e) {
                        activity.applyTransition(2);
                    }
                }
            } else if (state.equals("job")) {
                // With mode "1" or "4" (empty falling back to "1"), postType 1 opens PostJobStore,
                // and postType 2 opens ProFileNew with from=setting and request code 30.
                if (postType == 1) {
                    String mode = (PublicActivity.unreadMode != null && !PublicActivity.unreadMode.isEmpty()) ? PublicActivity.unreadMode : "1";
                    if (mode.equals("1") || mode.equals("4")) {
                        activity.trackEvent("company_verify_go_banner");
                        intent.setClass(activity, PostJobStore.class);
                        activity.startActivity(intent);
                        activity.applyTransition(2);
                    }
                } else if (postType == 2) {
                    String mode = PublicActivity.userMode != null && !PublicActivity.userMode.isEmpty() ? PublicActivity.userMode : "1";
                    if (mode.equals("1") || mode.equals("4")) {
                        intent.setClass(activity, ProFileNew.class);
                        bundle.putString("from", "setting");
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 30);
                        activity.applyTransition(2);
                    }
                }
            }
        } else if (auditStatus.equals("2")) {
            if (state.equals("comp")) {
                intent.setClass(activity, PostJobStore.class);
                activity.startActivity(intent);
                try {
                    activity.applyTransition(21);
                } catch (Exception e) {
                    activity.applyTransition(2);
                }
            } else {
                // Job mode with status "2" reopens the job in PostJob with request code 33. It
                // passes the job id, audit and job status, postType and from=jobDetail, then
                // finishes this activity.
                intent.setClass(activity, PostJob.class);
                bundle.putString("job_id", jobId);
                bundle.putString("audit_status", auditStatus);
                bundle.putString("job_status", jobStatus);
                bundle.putString("from", "jobDetail");
                bundle.putInt("postType", postType);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 33);
                activity.finish();
                try {
                    activity.applyTransition(2);
                } catch (Exception e) {
                    activity.applyTransition(2);
                }
            }
        } else if (auditStatus.equals("3")) {
            if (state.equals("comp")) {
                // Storing "false" keeps the approval banner hidden when updateVerifyStatus runs
                // again, in this or a later instance. In job mode, a click with status "3" does
                // nothing.
                AppPreferences.Companion.getLazyInstance().setBannerVerifyShow("false");
                containerLayout.setVisibility(View.GONE);
            }
        } else if (auditStatus.equals("4")) {
            // Status "4" opens PostJobStore whatever the state, logging the failed-verification
            // event first.
            activity.trackEvent("company_verify_failed_banner");
            intent.setClass(activity, PostJobStore.class);
            activity.startActivity(intent);
            activity.applyTransition(21);
        }
    }

}
