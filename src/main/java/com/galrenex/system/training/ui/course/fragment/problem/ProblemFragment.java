/*
 * Shows a course's question list inside CourseDetailActivity: it loads pages and counts through
 * CourseProblemPresenter and applies the results it gets back through the ProblemListView
 * callbacks. Taps on questions and replies pass through ClickFilter into handlers that record
 * itemPosition and replyPosition. Those handlers then ask the presenter to like, pin or delete, or
 * ask the activity to open a media picker. The callbacks reuse the same two positions to patch the
 * local list in place, so a later tap retargets a pending result. Filter and sort choices are
 * staged in pendingFilter and hasMore, sent with the next request, and committed only when
 * showProblems succeeds. initData must run first, because it binds the activity, presenter and
 * adapter that most other methods rely on.
 */
package com.galrenex.system.training.ui.course.fragment.problem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.cache.WeakObjectCache;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.training.popup.FilterPopup;
import com.galrenex.system.training.ui.course.CourseDetailActivity;
import com.galrenex.system.training.ui.course.coureProblemDetail.CoureProblemDetailActivity;
import com.galrenex.system.training.util.imgBrow.ViewPagerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ProblemFragment extends LazyFragment implements ProblemListView {


    @BindView(R.id.course_detail_problem_empt)
    LinearLayout mCourseDetailProbleEmpt;

    @BindView(R.id.course_detail_problem_hotgroup)
    LinearLayout mCourseDetailProbleHotGroup;

    @BindView(R.id.course_detail_problem_rank_type)
    TextView mCourseDetailProbleRankType;

    @BindView(R.id.course_detail_problem_count)
    TextView mCourseDetailProblemCount;

    @BindView(R.id.course_detail_problem_hottest)
    TextView mCourseDetailProblemHottest;

    @BindView(R.id.course_detail_problem_list)
    RecyclerView mCourseDetailProblemList;

    @BindView(R.id.course_detail_problem_newest)
    TextView mCourseDetailProblemNewest;

    @BindView(R.id.course_detail_problem_parent)
    LinearLayout mCourseDetailProblemParent;

    @BindView(R.id.course_detail_problem_smartview)
    SmartRefreshLayout mCourseDetailProblemSmartview;

    @BindView(R.id.course_detail_problem_rank_group)
    LinearLayout mCourseDetailProbleRankGroup;


    /**
     * Host activity, cast from getActivity() in initData; a null value makes several presenter
     * callbacks return without effect.
     */
    private CourseDetailActivity activity;

    /**
     * Backing list handed to the adapter in initList; it is mutated in place and followed by
     * notifyDataSetChanged so rows match its contents.
     */
    private List<CoureseProblemListBean.DataBean.RecordsBean> problems = new ArrayList<>();

    private ProblemListAdapter adapter;

    private FilterPopup filterPopup;

    /**
     * Filter confirmed by the last successful load: "" for all questions, "LECTURER_QUESTIONS" or
     * "LECTURER_REPLY".
     */
    private String selectedFilter = "";

    /**
     * Filter sent with the next list request; showProblems overwrites it with the server's
     * selectType, and showToast resets it to selectedFilter.
     */
    private String pendingFilter = "";

    /**
     * Sort confirmed by the last successful load; updateFilterViews highlights the hottest or
     * newest button from it.
     */
    private boolean hottestSelected = true;

    /**
     * Value passed as the last argument of every list request; setHottestSort writes true for
     * hottest and false for newest, showProblems copies the hottest argument in, showToast
     * restores it from hottestSelected.
     */
    private boolean hasMore = true;

    private CourseProblemPresenter presenter;

    /**
     * Question and reply index of the last tap; replyPosition -1 means the question itself was
     * tapped. The presenter callbacks read these later, so they patch whichever row was tapped
     * most recently.
     */
    private int itemPosition = 0;
    private int replyPosition = 0;

    /**
     * True from the moment a list request is sent until showProblems or showToast answers; onClick
     * ignores sort and filter taps meanwhile.
     */
    private boolean loading = false;

    /**
     * True when a question's delete was tapped, false for a reply's; confirmDelete sends the
     * negation to the presenter.
     */
    private boolean deleteIsReply = true;

    private String deleteId = "";


    private ConfirmDialog deleteDialog;

    /**
     * Screen y of the bottom edge of the view last tapped to reply; addReply scrolls by it.
     */
    private int screenY = 0;
    /**
     * Count last shown by setRankType; addProblem and setEmptyVisible adjust it by one without
     * reloading.
     */
    private int problemCount = 0;
    /**
     * Cached screen y of the list's top edge; 0 means not yet measured.
     */
    private int listScreenY = 0;
    /**
     * The three course fields feed every list and count request and survive recreation through
     * onSaveInstanceState and restoreState.
     */
    private int courseId;
    private String courseType;
    private String courseName;

    /**
     * No-argument form leaves the course fields at their defaults; restoreState fills them from
     * the bundle written in onSaveInstanceState.
     */
    public ProblemFragment() {
        setFragmentIndex(3);
        setSelectIndex(3);
    }
    public ProblemFragment(String courseName, int courseId, String courseType) {
        setFragmentIndex(3);
        setSelectIndex(3);
        this.courseId = courseId;
        this.courseType = courseType;
        this.courseName = courseName;
    }



    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Left empty: this screen takes no action on updated, saved or failed-load notices.
     */
    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updated) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saved) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_course_problem;
    }

    /**
     * The dialog is built once and reused: its text and buttons never change, and which item is
     * removed comes from deleteId and deleteIsReply, set by the caller just before this.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(activity,false);
            deleteDialog.setMessage(getString(R.string.sure_to_delect_message));
            deleteDialog.setYesButton(getString(R.string.sure), this::confirmDelete);
            deleteDialog.setNoButton(getString(R.string.cancel), this::cancelDelete);
        }
        if (deleteDialog != null) {
            deleteDialog.show();
        }
    }

    /**
     * Only stages the sort; the button highlight and hottestSelected change when showProblems
     * reports back, and showToast reverts hasMore on failure.
     */
    private void setHottestSort(boolean z) {
        if (z != this.hasMore) {
            this.hasMore = z;
        }
        this.mCourseDetailProblemSmartview.s();
    }

    /**
     * Keeps file order, so the viewer's start index matches the tapped thumbnail; null or empty
     * input yields an empty list.
     */
    private ArrayList<String> collectImageUrls(List<CoureseProblemListBean.DataBean.RecordsBean.FilesBean> files) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                arrayList.add(files.get(i).getUrl());
            }
        }
        return arrayList;
    }

    /**
     * Stores the view's bottom edge on screen when addHeight is set, e.g. top at 800 and height
     * 120 gives 920. If the view is null the exception is logged and screenY keeps its previous
     * value.
     */
    private void recordScreenY(View view, boolean addHeight) {
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int height = view.getHeight();

            screenY = location[1];
            Logger.log("indexY  ===" + screenY + "     height==" + height);

            if (addHeight) {
                screenY += height;
            }

        } catch (Exception e) {
            Logger.log(e.getMessage());
            Logger.log("indexY  ===" + e.getMessage());
        }

    }

    /**
     * Builds the adapter over problems and routes its three kinds of taps to the handlers below.
     * It also passes lambdas forwarding to onRefresh and onLoadMore to the refresh layout.
     */
    private void initList() {
        adapter = new ProblemListAdapter(this.activity, (data, position, index) -> onReplyItemClick(data, position, index));
        adapter.setNewData(problems);

        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));


        adapter.setOnReplyImgClickListener((supportIndex, lessonAdapterPosition, replyIndex) -> {
           onReplyImageClick(supportIndex, lessonAdapterPosition, replyIndex);
        });

        mCourseDetailProblemList.setLayoutManager(new LinearLayoutManager(activity));
        mCourseDetailProblemList.setAdapter(adapter);
        mCourseDetailProblemSmartview.V(layout -> onRefresh(layout));
        mCourseDetailProblemSmartview.U(layout -> onLoadMore(layout));
        mCourseDetailProblemSmartview.s();
    }

    /**
     * data is the tapped view, position the question's adapter index, and index the reply or image
     * index inside that row. The positions are stored before branching so setRefreshState,
     * setEmptyVisible and addReply later act on this reply.
     */
    private void onReplyItemClick(View data, int position, int index) {

        if (ClickFilter.isValidClick()) {
            CoureseProblemListBean.DataBean.RecordsBean item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            int id = data.getId();
            this.itemPosition = position;
            this.replyPosition = index;
            if (R.id.item_feedback_round_img == id) {//图片
                int index1 = index;
                // Uses the question's own files, not the reply's, with index as the first image to
                // show.
                ArrayList<String> collectImageUrls = collectImageUrls(item.getFiles());
                startActivity(ViewPagerActivity.newIntent(activity, index1, collectImageUrls, false));
            } else {
                String id2 = item.getId();
                List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> replyVos = item
                        .getReplyVos();
                // Reply actions need index to fall inside the reply list; otherwise the tap does
                // nothing.
                if (replyVos != null && replyVos.size() > index) {
                    CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean replyVosBean = replyVos
                            .get(index);
                    String id1 = replyVosBean
                            .getId();
                    String replyName = replyVosBean
                            .getReplyName();
                    switch (id) {
                        case R.id.item_course_problem_reply_parent:{
                            // Records the tapped reply's bottom edge so addReply can scroll the
                            // new answer into view; the picker gets the question id, the reply id
                            // and the reply author.
                            this.recordScreenY(data, true);
                            CourseDetailActivity courseDetailActivity2 = this.activity;
                            String str = id2;
                            courseDetailActivity2.showMediaPicker(str, id1, replyName);
                            break;
                        }

                        case R.id.item_course_problem_reply_like:
                        case R.id.item_course_problem_reply_number: {//点赞
                            PortalLoadingDialog.getInstance().showLoading(this.activity);
                            CourseProblemPresenter courseProblemPresenter = this.presenter;
                            String isPraise = replyVosBean
                                    .getIsPraise();

                            // true here versus false in onItemChildClick tells the presenter a
                            // reply is liked; z2 carries whether it is already praised, so the
                            // server toggles it.
                            boolean z = true;
                            boolean z2 = TextUtils.equals("Y", isPraise);

                            courseProblemPresenter.setCourseProblemZan(z, z2, id1);
                            break;
                        }
                        case R.id.item_course_problem_reply_delect:{//删除
                            // false here makes confirmDelete send true, and setEmptyVisible is
                            // expected to remove the reply at replyPosition.
                            this.deleteIsReply = false;
                            this.deleteId = id1;
                            showDeleteDialog();
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }


    /**
     * replyPosition is set to -1 so that addReply puts an answer to the question at the top of its
     * replies and setEmptyVisible treats a deletion as a question.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View data, int position) {

        if (ClickFilter.isValidClick()) {
            CoureseProblemListBean.DataBean.RecordsBean item = this.adapter.getItem(position);
            if (item == null) {
                return;
            }
            String id = item.getId();
            this.itemPosition = position;
            this.replyPosition = -1;
            switch (data.getId()) {
                case R.id.item_course_problem_content_open: {
                    // Toggles the row's expanded state locally; no request is made.
                    item.setOpen(!item.isOpen());
                    this.adapter.notifyDataSetChanged();
                    break;
                }
                case R.id.item_course_problem_delect: {
                    this.deleteIsReply = true;
                    this.deleteId = id;
                    showDeleteDialog();
                    break;
                }
                case R.id.item_course_problem_like:
                case R.id.item_course_problem_number: {//点赞
                    PortalLoadingDialog.getInstance().showLoading(this.activity);
                    CourseProblemPresenter courseProblemPresenter = this.presenter;
                    String isPraise = item
                            .getIsPraise();

                    boolean z = false;

                    boolean z2 = TextUtils.equals("Y", isPraise);
                    courseProblemPresenter.setCourseProblemZan(z, z2, id);
                    break;
                }
                case R.id.item_course_problem_reply_more: {
                    // The tapped record is put into WeakObjectCache under this key before the
                    // detail screen starts.
                    WeakObjectCache.getInstance().append("courseProblemDetail", item);
                    CoureProblemDetailActivity.start(this.activity, id, item.getQuestionerName());
                    break;
                }
                case R.id.item_course_problem_parent://评论
                    String questionerName = item
                            .getQuestionerName();
                    // Measures the content group inside the row, not the whole row, so scrolling
                    // lines up under the question text.
                    this.recordScreenY(data.findViewById(R.id.item_course_problem_content_gourp), true);
                    // An empty reply id here, unlike the reply branch, marks a comment on the
                    // question itself.
                    this.activity.showMediaPicker(id, "", questionerName);
                    break;
                case R.id.item_course_problem_top: {//置顶
                    String isTop = item
                            .getIsTop();
                    PortalLoadingDialog.getInstance().showLoading(this.activity);
                    CourseProblemPresenter courseProblemPresenter = this.presenter;

                    // Sends the current pin state ("Y" gives true) with the question id.
                    boolean z2 = TextUtils.equals("Y", isTop);
                    courseProblemPresenter.setCourseProblemTop(z2, id);

                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * adapterPosition picks the question, lessonAdapterPosition the reply and replyIndex the image
     * in that reply's files. Both indexes are bounds-checked, so out-of-range taps do nothing.
     * Unlike the other handlers, it leaves itemPosition and replyPosition unchanged.
     */
    private void onReplyImageClick(int adapterPosition, int lessonAdapterPosition, int replyIndex) {
        CoureseProblemListBean.DataBean.RecordsBean item = this.adapter.getItem(adapterPosition);
        if (item == null) {
            return;
        }
        List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> replyVos = item
                .getReplyVos();
        if (replyVos != null && replyVos.size() > lessonAdapterPosition && lessonAdapterPosition >= 0) {
            List<CoureseProblemListBean.DataBean.RecordsBean.FilesBean> files = replyVos.get
                    (lessonAdapterPosition).getFiles();
            if (files != null && files.size() > replyIndex && replyIndex >= 0) {
                ArrayList<String> collectImageUrls = collectImageUrls(files);
                startActivity(ViewPagerActivity.newIntent(this.activity,
                        replyIndex, collectImageUrls, false));
            }
        }
    }

    /**
     * Differs from onLoadMore only by the leading true. Both send the staged pendingFilter and
     * hasMore and also refetch the total count.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (this.presenter != null) {
            this.loading = true;
            this.presenter.getCourseProblemList(true, String.valueOf(courseId), courseType,
                    this.pendingFilter, this.hasMore);

            this.presenter.getCourseProblemCount(String.valueOf(courseId),courseType);
        }
    }

    private void onLoadMore(RefreshLayout layout) {
        if (this.presenter != null) {
            this.loading = true;
            this.presenter.getCourseProblemList(false, String.valueOf(courseId),courseType,
                    this.pendingFilter, this.hasMore);
            this.presenter.getCourseProblemCount(String.valueOf(courseId),courseType);
        }
    }

    /**
     * Type 0 means all questions, 1 lecturer questions, and any other value lecturer replies. A
     * request is staged only when the choice differs from the confirmed filter, e.g. type 0 with
     * selectedFilter "" does nothing. The popup closes in every case.
     */
    private void onFilterSelected(int type) {
        if (type == 0) {
            if (!TextUtils.isEmpty(this.selectedFilter)) {
                this.pendingFilter = "";
                this.mCourseDetailProblemSmartview.s();
            }
        } else if (type == 1) {
            if (!TextUtils.equals("LECTURER_QUESTIONS", this.selectedFilter)) {
                this.pendingFilter = "LECTURER_QUESTIONS";
                this.mCourseDetailProblemSmartview.s();
            }
        } else if (!TextUtils.equals("LECTURER_REPLY", this.selectedFilter)) {
            this.pendingFilter = "LECTURER_REPLY";
            this.mCourseDetailProblemSmartview.s();
        }
        this.filterPopup.dismiss();
    }

    /**
     * Sends true for a reply and false for a question. The loading dialog stays up until a
     * presenter callback dismisses it.
     */
    private void confirmDelete() {
        PortalLoadingDialog.getInstance().showLoading(this.activity);
        this.presenter.deleteCourseProblem(!this.deleteIsReply, this.deleteId);
        this.deleteDialog.dismiss();
    }

    private void cancelDelete() {
        this.deleteDialog.dismiss();
    }


    /**
     * Despite its name, empty is true when there are items: the list then shows and the
     * placeholder hides.
     */
    private void updateEmptyView() {
        boolean empty = this.problems.size() > 0;
        this.mCourseDetailProbleEmpt.setVisibility(empty ? View.GONE : View.VISIBLE);
        this.mCourseDetailProblemList.setVisibility(empty ? View.VISIBLE : View.GONE);

    }

    /**
     * Reflects only confirmed state. Any filter other than the two lecturer values falls back to
     * the all-questions label and popup type 0, matching onFilterSelected's numbering.
     */
    private void updateFilterViews() {
        if (this.hottestSelected) {
            this.mCourseDetailProblemHottest.setTextColor(ContextCompat.getColor(this
                    .context2, R.color.blue_3e7));
            this.mCourseDetailProblemHottest.setBackgroundResource(R.drawable
                    .ractanggle_white_3dp_strok_grayebee);
            this.mCourseDetailProblemNewest.setTextColor(ContextCompat.getColor(this
                    .context2, R.color.gray_999999));
            this.mCourseDetailProblemNewest.setBackground(null);
        } else {
            this.mCourseDetailProblemNewest.setTextColor(ContextCompat.getColor(this
                    .context2, R.color.blue_3e7));
            this.mCourseDetailProblemNewest.setBackgroundResource(R.drawable
                    .ractanggle_white_3dp_strok_grayebee);
            this.mCourseDetailProblemHottest.setTextColor(ContextCompat.getColor(this
                    .context2, R.color.gray_999999));
            this.mCourseDetailProblemHottest.setBackground(null);
        }
        if (TextUtils.equals("LECTURER_QUESTIONS", this.selectedFilter)) {
            this.mCourseDetailProbleRankType.setText(R.string.lecturer_question);
            if (this.filterPopup != null) {
                this.filterPopup.setSelectedType(1);
            }
        } else if (TextUtils.equals("LECTURER_REPLY", this.selectedFilter)) {
            this.mCourseDetailProbleRankType.setText(R.string.lecturer_has_replied);
            if (this.filterPopup != null) {
                this.filterPopup.setSelectedType(2);
            }
        } else {
            this.mCourseDetailProbleRankType.setText(R.string.all_question);
            if (this.filterPopup != null) {
                this.filterPopup.setSelectedType(0);
            }
        }
    }


    /**
     * Lazily created once and anchored to the fragment's root layout.
     */
    private void showFilterPopup() {
        if (this.filterPopup == null) {
            this.filterPopup = new FilterPopup(this.activity, type -> ProblemFragment.this
                    .onFilterSelected(type), 1);
        }
        this.filterPopup.show(this.mCourseDetailProblemParent);
    }


    /**
     * The load argument is ignored; the dialog closes, and s() is called only while itemPosition
     * still points inside the list.
     */
    @Override
    public void showLoading(boolean load) {
        if (this.presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            if (this.problems.size() > this.itemPosition && this.itemPosition >= 0) {
                this.mCourseDetailProblemSmartview.s();
            }
        }
    }

    /**
     * Takes a reply built outside this fragment and inserts it right after the reply that was
     * tapped, e.g. replies [a,b,c] with replyPosition 1 become [a,b,new,c]. With replyPosition -1
     * it goes first.
     */
    public void addReply(CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean replyVosBean) {
        if (this.presenter != null && this.problems.size() > this.itemPosition) {
            replyVosBean.setIsDelete("Y");
            CoureseProblemListBean.DataBean.RecordsBean recordsBean = this.problems.get(this
                    .itemPosition);
            List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> replyVos =
                    recordsBean.getReplyVos();
            if (replyVos == null) {
                // A question without replies gets a fresh list, which setReplyVos attaches below.
                replyVos = new ArrayList<>();
            }
            ArrayList arrayList = new ArrayList();
            if (this.replyPosition >= 0) {
                for (int i = 0; i < replyVos.size(); i++) {
                    arrayList.add(replyVos.get(i));
                    if (this.replyPosition == i) {//刚好在这位置，要插入进去
                        arrayList.add(replyVosBean);
                    }
                }
            } else {//没回复，置顶
                arrayList.add(replyVosBean);
                arrayList.addAll(replyVos);
            }
            // Clearing and refilling keeps the same list object the record already holds.
            replyVos.clear();
            replyVos.addAll(arrayList);
            recordsBean.setReplyVos(replyVos);
            // A null count counts as 0, so the first reply shows as 1.
            Integer replyCount = recordsBean.getReplyCount();
            if (replyCount == null) {
                replyCount = 0;
            }
            recordsBean.setReplyCount(replyCount + 1);
            this.adapter.notifyDataSetChanged();
            // Uses screenY recorded by the tap that opened the picker.
            scrollToReply(screenY);
        }
    }

    @Override
    public void showEmptyMessage(String result) {
        // Only logs the text; nothing is shown to the user.
        if (activity != null) {
            Logger.log(result);
        }
    }

    /**
     * When J() is true the old rows are cleared before the page is added; otherwise the page is
     * appended. The same check chooses which pair of layout calls ends the request. The hasMore
     * argument goes to the layout, while the field hasMore takes the hottest value.
     */
    @Override
    public void showProblems(boolean hasMore, String selectType, boolean hottest, List<CoureseProblemListBean.DataBean.RecordsBean> list) {
        if (activity != null) {
            if (this.mCourseDetailProblemSmartview.J()) {
                this.problems.clear();
            }
            this.problems.addAll(list);
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
            if (this.mCourseDetailProblemSmartview.J()) {
                this.mCourseDetailProblemSmartview.A(0, true);
                this.mCourseDetailProblemSmartview.T(hasMore);
            } else {
                this.mCourseDetailProblemSmartview.w(0, true, hasMore);
            }
            // Commits the server-reported filter and sort as both confirmed and staged, so the
            // next page repeats this query.
            this.loading = false;
            this.hottestSelected = hottest;
            this.pendingFilter = selectType;
            this.selectedFilter = selectType;
            this.hasMore = hottest;
            this.updateEmptyView();
            this.updateFilterViews();
        }
    }

    /**
     * Failure path: ends the layout's pending request, then rolls the staged filter and sort back
     * to the last confirmed ones before showing the message.
     */
    @Override
    public void showToast(String message) {
        if (activity != null) {
            if (this.mCourseDetailProblemSmartview.J()) {
                this.mCourseDetailProblemSmartview.B(false);
            } else {
                this.mCourseDetailProblemSmartview.x(false);
            }
            this.loading = false;
            this.pendingFilter = this.selectedFilter;
            this.hasMore = this.hottestSelected;
            com.maning.mndialoglibrary.b_2.d(this.activity, message);
            this.updateEmptyView();
        }
    }

    /**
     * isAnswer selects the reply at replyPosition, otherwise the question at itemPosition. like is
     * the state before the request, so the flag and count flip: praiseCount 5 with like false
     * becomes "Y" and 6. An exception, such as from a null count or replyPosition -1, is caught
     * and logged.
     */
    @Override
    public void setRefreshState(boolean isAnswer, boolean like) {
        if (this.presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            try {
                CoureseProblemListBean.DataBean.RecordsBean item = this.adapter.getItem
                        (this.itemPosition);
                if (item == null) {
                    return;
                }
                if (isAnswer) {
                    List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> replyVos =
                            item.getReplyVos();
                    if (replyVos != null && replyVos.size() > 0) {
                        CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean replyVosBean =
                                replyVos.get(this.replyPosition);
                        String str = "N";
                        replyVosBean.setIsPraise(!like ? "Y" : str);
                        Integer praiseCount = replyVosBean.getPraiseCount();
                        if (like) {
                            replyVosBean.setPraiseCount(praiseCount - 1);
                        } else {
                            replyVosBean.setPraiseCount(praiseCount + 1);
                        }
                        this.adapter.notifyDataSetChanged();
                    }
                } else {
                    item.setIsPraise(!like ? "Y" : "N");
                    Integer praiseCount = item.getPraiseCount();
                    if (like) {
                        item.setPraiseCount(praiseCount - 1);
                    } else {
                        item.setPraiseCount(praiseCount + 1);
                    }
                    this.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }

        }
    }

    /**
     * Only the first call that finds a host activity builds the presenter and list; the host must
     * be a CourseDetailActivity, whose apiService and cacheHelper the presenter uses.
     */
    @Override
    protected void initData() {
        super.initData();
        if (this.activity == null) {
            this.activity = (CourseDetailActivity) getActivity();
            if (this.activity != null && this.presenter == null) {
                this.presenter = new CourseProblemPresenter(this.activity.apiService,
                        this.activity.cacheHelper);
                this.presenter.attachView(this);
                initList();
            }
        }
    }

    /**
     * Reacts to just this one event code, and only once the activity and refresh layout are bound.
     */
    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        int eventCode = eventCenter.getEventCode();
        if (this.activity != null) {
            if (eventCode == 23021501 && this.mCourseDetailProblemSmartview != null) {
                this.mCourseDetailProblemSmartview.s();
            }
        }
    }

    /**
     * Closes the loading dialog and passes the message to b_2.d; the two methods below do the
     * same.
     */
    @Override
    public void showErrorMessage(String result) {
        if (this.presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(this.activity, result);
        }
    }

    @Override
    public void showRankTypeText(String result) {
        if (this.presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(this.activity, result);
        }
    }

    /**
     * Formats the count, a space and the tiao string, e.g. 12 gives "12 " followed by that text.
     * Zero or less hides the count (INVISIBLE keeps its space) and removes the sort and filter
     * groups (GONE).
     */
    @Override
    public void setRankType(int problemNumber) {
        CourseDetailActivity courseDetailActivity = this.activity;
        if (courseDetailActivity != null) {
            this.problemCount = problemNumber;
            StringBuilder sb = new StringBuilder();
            sb.append(this.problemCount);
            sb.append(" ");
            sb.append(getString(R.string.tiao));
            String sb3 = sb.toString();
            this.mCourseDetailProblemCount.setText(sb3);
            if (this.problemCount > 0) {
                this.mCourseDetailProblemCount.setVisibility(View.VISIBLE);
                this.mCourseDetailProbleRankGroup.setVisibility(View.VISIBLE);
                this.mCourseDetailProbleHotGroup.setVisibility(View.VISIBLE);
            } else {
                this.mCourseDetailProblemCount.setVisibility(View.INVISIBLE);
                this.mCourseDetailProbleRankGroup.setVisibility(View.GONE);
                this.mCourseDetailProbleHotGroup.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Inserts a new question after the pinned ones: [T1,T2,A,B] with T pinned becomes
     * [T1,T2,new,A,B] and scrolls to 2. If every question is pinned it is appended and the list
     * scrolls to the end. An empty list just adds it and swaps out the placeholder. The count
     * rises by one.
     */
    public void addProblem(CoureseProblemListBean.DataBean.RecordsBean recordsBean) {
        if (this.presenter != null) {
            if (this.problems.size() > 0) {
                ArrayList arrayList = new ArrayList();
                boolean z = true;
                int i = 0;
                for (int i2 = 0; i2 < this.problems.size(); i2++) {
                    CoureseProblemListBean.DataBean.RecordsBean recordsBean2 = this.problems.get(i2);
                    if (z && !TextUtils.equals("Y", recordsBean2.getIsTop())) {
                        i = i2;
                        z = false;
                        arrayList.add(recordsBean);
                    }
                    arrayList.add(recordsBean2);
                }
                if (z) {
                    arrayList.add(recordsBean);
                    i = arrayList.size() - 1;
                }
                this.problems.clear();
                this.problems.addAll(arrayList);
                this.adapter.notifyDataSetChanged();
                this.mCourseDetailProblemList.smoothScrollToPosition(i);
            } else {
                this.problems.add(recordsBean);
                this.adapter.notifyDataSetChanged();
                this.mCourseDetailProblemList.smoothScrollToPosition(0);
                updateEmptyView();
            }
            setRankType(this.problemCount + 1);
        }
    }

    /**
     * All three buttons are debounced and ignored while a list request is in flight.
     */
    @OnClick({R.id.course_detail_problem_newest, R.id.course_detail_problem_hottest, R.id.course_detail_problem_rank_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_detail_problem_hottest: {
                if (ClickFilter.isValidClick()) {


                    if (!this.loading) {
                        setHottestSort(true);
                    }
                }
                break;
            }

            case R.id.course_detail_problem_newest: {
                if (ClickFilter.isValidClick()) {
                    if (!this.loading) {
                        setHottestSort(false);
                    }
                }
                break;
            }

            case R.id.course_detail_problem_rank_group: {
                if (ClickFilter.isValidClick()) {
                    if (!this.loading) {
                        showFilterPopup();
                    }
                }
                break;
            }

            default:
                break;
        }
    }
    /**
     * Detaching keeps late presenter results from calling into this destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CourseProblemPresenter courseProblemPresenter = this.presenter;
        if (courseProblemPresenter != null) {
            courseProblemPresenter.detachView();
        }
    }
    @Override
    public void onFinish() {

    }

    /**
     * Keys must match those read in restoreState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", courseName);
        outState.putInt("id", courseId);
        outState.putString("courseType", courseType);
    }

    @Override
    public void showMoreMessage(String result) {
        if (this.presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(this.activity, result);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            // Missing strings default to ""; a missing id reads as 0.
            courseName = savedInstanceState.getString("name", "");
            courseId = savedInstanceState.getInt("id");
            courseType = savedInstanceState.getString("courseType", "");
        }
    }

    /**
     * Scrolls by the gap between the target y and the list's top, e.g. y 920 with the list at 300
     * moves 620 px. The list top is measured once and cached; a measured 0 is treated as
     * unmeasured and read again next time.
     */
    public void scrollToReply(int y) {
        if (this.listScreenY == 0) {

            int[] location = new int[2];

            mCourseDetailProblemList.getLocationOnScreen(location);


            int height = location[1];


            this.listScreenY = height;
        }
        int i = y - this.listScreenY;
        this.mCourseDetailProblemList.fling(0, i);
        this.mCourseDetailProblemList.smoothScrollBy(0, i);
    }

    /**
     * Applies a confirmed deletion. isReply removes the reply at replyPosition and lowers the
     * reply count, with null taken as 0. Otherwise the question at itemPosition is removed: an
     * emptied list calls s(), and any other list lowers the shown count by one.
     */
    @Override
    public void setEmptyVisible(boolean isReply) {
        CoureseProblemListBean.DataBean.RecordsBean recordsBean;
        if (this.presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            if (isReply) {
                if (this.problems.size() > this.itemPosition && (recordsBean = this.problems.get(this
                        .itemPosition)) != null) {
                    List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> replyVos =
                            recordsBean.getReplyVos();
                    if (replyVos != null && replyVos.size() > this.replyPosition && this
                            .replyPosition >= 0) {
                        replyVos.remove(this.replyPosition);
                        Integer replyCount = recordsBean.getReplyCount();
                        if (replyCount == null) {
                            replyCount = 0;
                        }
                        recordsBean.setReplyCount(replyCount - 1);
                        this.adapter.notifyDataSetChanged();
                    }
                }
            } else {
                this.problems.remove(this.itemPosition);
                this.adapter.notifyDataSetChanged();
                if (this.problems.size() == 0) {
                    this.mCourseDetailProblemSmartview.s();
                } else {
                    setRankType(this.problemCount - 1);
                }
            }
        }
    }

}
