/*
 * Collects the app's endpoint strings as companion constants: the server base comes from a system
 * property with a default, and the API base and each photo endpoint append the API path to it.
 */
package unnamed

class ApiUrls {
    companion object {
        // The setting app.siteUrl points the app at another server (the stand-in in stubs/backend)
        val siteUrl = System.getProperty("app.siteUrl", "https://app.example/")
        val apiPath="api/v2/"
        val apiBaseUrl= siteUrl + apiPath
        val findBizUrl="https://findbiz.nat.gov.tw/fts/query/QueryBar/queryInit.do"
        val resumePhotoUrl=siteUrl+apiPath+"resume_photo"
        val companyPhotoUrl=siteUrl+apiPath+"company_photo"
        val casePhotoUrl=siteUrl+apiPath+"case_photo"
        val envPhotoUrl=siteUrl+apiPath+"env_photo"
        val talkPhotoUrl=siteUrl+apiPath+"talk_photo"
        val serviceUrl="https://www.app.example/service"
        val privacyUrl="https://www.app.example/privacy"
        val caseRuleUrl="https://www.app.example/case_rule"
        val slackWebhookUrl=System.getProperty("app.slackWebhookUrl", "https://hooks.slack.com")
        val webhookPath="services/YOUR_WORKSPACE_ID/YOUR_CHANNEL_ID/YOUR_WEBHOOK_TOKEN"
    }
}
