/*
 * Runs a search screen. The user either types a word and presses the keyboard search action or
 * taps a saved history tag. The word then goes to a message search screen or a results screen, and
 * is recorded in SearchHistory. The intent extras read in initViews choose the mode:
 * "isFromMessage" changes the hint, the stored keyword name and the target screen, while
 * "isFromFeedBack" changes the hint and is passed on to the results screen. hisSearchWords mirrors
 * SearchHistory and is reloaded after each delete and each edit-mode toggle. In edit mode each tag
 * shows a delete icon, and tapping a tag deletes it instead of searching.
 */
package com.galrenex.system.training.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.message.search.PortalMessageSearchMainActivity;
import com.galrenex.system.training.ui.search.searchresult.SearchResultsActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_title_bar_guider)
    TextView mSearchTitleBarGuider;
    @BindView(R.id.search_top_search)
    ClearEditText mSearchTopSearch;
    @BindView(R.id.search_search_group)
    LinearLayout mSearchSearchGroup;
    @BindView(R.id.search_top_cancel)
    TextView mSearchTopCancel;
    @BindView(R.id.search_ac_delect)
    ImageView mSearchAcDelect;
    @BindView(R.id.search_ac_edit)
    TextView mSearchAcEdit;
    @BindView(R.id.search_his_search_list)
    TagFlowLayout mSearchHisSearchList;
    @BindView(R.id.search_top_search_list)
    TagFlowLayout mSearchTopSearchList;
    @BindView(R.id.search_his_search_group)
    LinearLayout mSearchHisSearchGroup;
    @BindView(R.id.search_top_back_partal)
    ImageView mSearchTopBackPartal;


    /**
     * The list the tag adapter reads. reloadHistory refills it in place, so the adapter keeps
     * pointing at the same list.
     */
    private List<String> hisSearchWords = new ArrayList<>();
    /**
     * Rebuilt by setupHistoryTags on every edit-mode toggle so that getView sees the new mode.
     */
    private TagAdapter<String> tagAdapter;

    /**
     * Stays false when the activity has no intent; otherwise it takes the extra's value.
     */
    private Boolean isFromMessage = false;
    /**
     * Read only when a tag view is built, so a change shows only after the adapter is rebuilt.
     */
    private boolean isEditMode =false; //编辑模式

    private boolean isFromFeedBack = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @OnClick({R.id.search_top_cancel, R.id.search_ac_delect, R.id.search_ac_edit, R.id.search_top_back_partal})
    public void onViewClicked(View view) {
        // Clicks that ClickFilter rejects are dropped before any case runs.
        if (!ClickFilter.isValidClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.search_top_cancel:
                finish();
                break;
            case R.id.search_ac_delect:
                // The tags are reloaded from SearchHistory right after the delete, so they match
                // what the store now holds.
                SearchHistory.getInstance().deleteHistory(0,true);
                reloadHistory();
                break;
            case R.id.search_ac_edit:
                // The label shows the action the next tap will take. While edit mode is on it
                // reads cancel, and when it is off it reads edit.
                if (isEditMode){
                    mSearchAcEdit.setText(getString(R.string.edit));
                }else {
                    mSearchAcEdit.setText(getString(R.string.cancel));
                }
                isEditMode = !isEditMode;
                // Rebuilding the adapter makes every tag's delete icon follow the new mode.
                setupHistoryTags();
                break;
            case R.id.search_top_back_partal:
                finishOthers();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mSearchTitleBarGuider, this);
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras default to false when absent. startSearch sets only isFromFeedBack, so
            // screens opened through it always use the results path.
            isFromMessage = intent.getBooleanExtra("isFromMessage", false);
            isFromFeedBack = intent.getBooleanExtra("isFromFeedBack", false);
        }

        if (isFromMessage) {
            // In message mode the stored keyword name is the username plus "-Messager"; otherwise
            // it is the plain username.
            AppPreferences.getInstance().setLoginKeywordsName(AppPreferences.getInstance().getUsername() + "-Messager");
            mSearchTopSearch.setHint(getString(R.string.search_content));
        } else {
            // The hint changes only in feedback mode; in any other mode the layout's own hint
            // stays.
            if (isFromFeedBack){
                mSearchTopSearch.setHint(getString(R.string.seach_course_traning_share_hint));
            }
            AppPreferences.getInstance().setLoginKeywordsName(AppPreferences.getInstance().getUsername());
            mSearchTopBackPartal.setVisibility(View.VISIBLE);
        }

        setupHistoryTags();
        // Searches start only from the keyboard search action; see onEditorAction.
        mSearchTopSearch.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));

    }

    private void setupHistoryTags() {
        tagAdapter = new TagAdapter<String>(hisSearchWords) {
            @Override
            public View getView(FlowLayout parent, int position, String what2watch) {
                RelativeLayout partView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_search_select_tag, null);
                TextView mTvTag = partView.findViewById(R.id.item_search_delect_tag_tv);
                ImageView mDeleteImage = partView.findViewById(R.id.item_search_delect_tag_delect);
                // Visibility comes from isEditMode at the time this tag view is built.
                mDeleteImage.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                // Each delete icon captures its own tag position.
                mDeleteImage.setOnClickListener(view -> onDeleteClicked(position,view));
                mTvTag.setText(what2watch);
                return partView;
            }
        };
        mSearchHisSearchList.setAdapter(tagAdapter);
        // This loads the data only after the adapter is set. reloadHistory calls tagAdapter.e(),
        // so tagAdapter must exist before any reload.
        refreshHistoryView();
        mSearchHisSearchList.setOnTagClickListener((TagView, position, parent) -> onTagClick(TagView, position, parent));

    }

    private void onDeleteClicked(int position, View view) {
        deleteHistoryWord(position);
    }

    /**
     * In edit mode a tap deletes the tag without the click filter. Otherwise, a tap that passes
     * the filter searches for the tag's word.
     */
    private boolean onTagClick(View TagView, int position, FlowLayout parent) {
        if (isEditMode){
            deleteHistoryWord(position);
        }else {
            if (ClickFilter.isValidClick()){
                selectHistoryWord(true, position);
            }
        }
        return true;
    }


    /**
     * For example, with history [a, b], tapping position 1 puts b in the field, moves the cursor
     * after it and searches for b.
     */
    private void selectHistoryWord(boolean isFromHistory,int position) {
        final String searchContent = hisSearchWords.get(position);
        mSearchTopSearch.setText(searchContent);
        moveCursorToEnd();
        doSearch(searchContent);
    }




    private void refreshHistoryView() {
        reloadHistory();
        setHistoryVisible(hisSearchWords.size() > 0);
    }



    public static void startSearch(Activity activity, boolean isFromFeedBack) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("isFromFeedBack", isFromFeedBack);
        activity.startActivity(intent);
    }


    /**
     * The position indexes hisSearchWords, whose order comes from SearchHistory.loadHistory. It
     * matches the store's order only as long as no reload happened in between.
     */
    private void deleteHistoryWord(int position) {
        SearchHistory.getInstance().deleteHistory(position, false);
        reloadHistory();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other action returns false, leaving it to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchFromInput();
            return true;
        }
        return false;
    }

    private void searchFromInput() {
        // The word is trimmed, so whitespace-only input counts as empty and shows the search_empt
        // message instead of searching.
        final String searchWord = mSearchTopSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchWord)) {
            b_2.c(SearchActivity.this, getString(R.string.search_empt));
        } else {
            doSearch(searchWord);
        }
    }

    /**
     * 重载历史列表
     */
    private void reloadHistory() {
        final List<String> dataSource = SearchHistory.getInstance().loadHistory();
        Logger.log("LocalSearchWordsUtils notifyDataChanged " + " hisSearch.size()==" + dataSource.size());
        // Cleared and refilled rather than replaced, so the adapter's reference to this list stays
        // valid.
        hisSearchWords.clear();
        hisSearchWords.addAll(dataSource);
        tagAdapter.e();
        // The whole history group is hidden when the store is empty.
        setHistoryVisible(hisSearchWords.size() > 0);
    }


    private void doSearch(String searchWord) {
        // The keyboard is hidden before the next screen is started.
        DateUtils.hideInput(this);
        if (isFromMessage) {
            PortalMessageSearchMainActivity.Companion.start(SearchActivity.this, searchWord);
        } else {
            Intent searchIntent = SearchResultsActivity.createIntent(this, searchWord, isFromFeedBack);
            // Request code 20 is the one onActivityResult checks for.
            startActivityForResult(searchIntent, 20);
        }
        // The word is recorded in both modes, after the target screen has been started.
        SearchHistory.getInstance().recordSearch(searchWord);

    }

    private void moveCursorToEnd() {
        final String inputText = mSearchTopSearch.getText().toString();
        if (!TextUtils.isEmpty(inputText)) {
            // For example, for "abc" the cursor goes to index 3, right after the last character.
            mSearchTopSearch.setSelection(inputText.length());
        }
    }

    /**
     * 设置搜索结果历史是否显示
     */
    private void setHistoryVisible(boolean isShowHistory) {
        mSearchHisSearchGroup.setVisibility(isShowHistory ? View.VISIBLE : View.GONE);
        mSearchHisSearchList.setVisibility(isShowHistory ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("onActivityResult  requestCode==" + requestCode + "    resultCode==" + resultCode);
        if (requestCode == 20) {
            // Code 200925 reopens the keyboard on the field and reloads the history, code 230211
            // closes this screen too, and any other code is ignored.
            if (resultCode == 200925) {
                DateUtils.showSoftInput(this, mSearchTopSearch);
                reloadHistory();
            } else if (resultCode == 230211) {
                finish();
            }
        }
    }
}
