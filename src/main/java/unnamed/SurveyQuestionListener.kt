/*
 * A callback that reports a selected survey question together with its list position.
 */
package unnamed

import tw.com.lorvinix.model.data.callApiResult.survey.SurveyQuestion

interface SurveyQuestionListener {
    fun onSurveyQuestionSelected(model: SurveyQuestion, position: Int)
}
