/*
 * Builds the board list from one local file and one argument, then waits for a tap. onViewCreated
 * parses the article, keeps the boards that accept posts, checks the article's board and hands the
 * list to a ResultBlockAdapter, passing this sheet as its listener. The adapter later calls
 * onItemSelected with the tapped board, which ends the sheet.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.com.lorvinix.model.data.callApiParameter.request.ChannelTypeCode
import tw.com.lorvinix.model.data.callApiResult.commonModel.ResultBlockModel
import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel

/**
 * The board chooser of the post editor: lists the boards of channel1.json that take posts, the
 * article's own board (the "forumPostDataItem" JSON) checked, and hands the one picked back as
 * the fragment result "requestKey" with the board's JSON under "bundleKey".
 */
class ForumBoardChooseSheet : BottomSheetDialogFragment(), ItemSelectListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_dialog_forum_board_choose, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val article = Gson().fromJson(arguments?.getString("forumPostDataItem"), ForumArticleModel::class.java)
        // The channel field is used when set, and channelId otherwise. A missing argument makes
        // Gson return null, so both are null.
        val boardId = article?.channel ?: article?.channelId
        // orEmpty turns a file that parses to null into an empty list. A board whose typeCode is
        // null is dropped by the filter.
        val boards = Gson().fromJson<List<ResultBlockModel>>(
            AppUtils.readFileOrAsset(requireContext(), "channel1.json"),
            object : TypeToken<List<ResultBlockModel>>() {}.type
        ).orEmpty().filter { it.typeCode?.contains(ChannelTypeCode.POST.type) == true }
        // Every flag is rewritten, so only boards whose channelId equals boardId end up checked.
        // When boardId is null, a board with a null channelId matches too.
        boards.forEach { it.isSelected = it.channelId == boardId }
        val list = view.findViewById<RecyclerView>(R.id.rvForumBoardChooseList)
        list.layoutManager = LinearLayoutManager(requireContext())
        val adapter = ResultBlockAdapter(requireContext(), list, this)
        list.adapter = adapter
        adapter.setItems(boards)
    }

    override fun onItemSelected(item: ResultBlockModel, position: Int) {
        // The result goes to the parent fragment manager, so the listener must be registered there
        // under "requestKey".
        parentFragmentManager.setFragmentResult("requestKey", bundleOf("bundleKey" to Gson().toJson(item)))
        dismiss()
    }
}
