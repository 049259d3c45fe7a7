package tw.com.lorvinix.view.jobFeatures

import tw.com.lorvinix.model.data.callApiResult.postJob.JobFeaturesModel
import com.google.gson.reflect.TypeToken

/**
 * 定義 MutableList<JobFeaturesModel> 的 TypeToken，用於 Gson 解析。
 */
class JobFeaturesTypeToken : TypeToken<MutableList<JobFeaturesModel>>()
