/*
 * Gson TypeToken that carries ForumDressingModel's type for fromJson calls.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiResult.forum.ForumDressingModel

class ForumDressingModelType : TypeToken<ForumDressingModel>()
