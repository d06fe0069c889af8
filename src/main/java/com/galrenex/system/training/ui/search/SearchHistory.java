/*
 * Keeps the current user's recent search terms in memory and saves them in AppPreferences as one
 * string joined by the separator, stored under the login name as the key. loadHistory reloads the
 * list when the stored login name changes, recordSearch moves a term to the front, and
 * deleteHistory removes one entry or all; each change is saved. A second preference value lists
 * login names, newest first, and persistRecent keeps it up to date. Every method shares the
 * history list and the login-name field.
 */
package com.galrenex.system.training.ui.search;

import android.text.TextUtils;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistory {

    /**
     * When persistRecent runs, stored history under login names at index 10 or later is blanked.
     */
    private int persistLimit = 10;//最近搜索最大记录数
    private int capacity = 20;//搜索历史最大保存数
    /**
     * This is also the preference key for the user's history. It is null until loadHistory first
     * runs, which forces the first load.
     */
    private String keyword;//当前用户登录名
    private String separator = "&";//历史搜索记录的分隔符
    private List<String> history;//历史搜索记录名称
    /**
     * The field is volatile so that double-checked locking in getInstance hands out a fully built
     * instance.
     */
    private static volatile SearchHistory instance;

    public static SearchHistory getInstance() {
        if (instance == null) {
            synchronized (SearchHistory.class) {
                if (instance == null) {
                    instance = new SearchHistory();
                }
            }
        }
        return instance;
    }

    /***
     * 删除save 历史
     */
    public void deleteHistory(int position, boolean isAll) {
        if (isAll) {
            history.clear();
        } else {
            // An out-of-range position is ignored, but the list is still saved.
            if (history.size() > position)
                history.remove(position);
        }

        saveHistory();

    }

    /***
     * 获取历史记录
     */
    public List<String> loadHistory() {
        String storeKeyword = AppPreferences.getInstance().getLoginKeywordsName();//获取当前登录的用户名
        // Reloads only on first use or after the login name changes. Otherwise the cached list is
        // returned.
        if (keyword == null || !TextUtils.equals(storeKeyword, keyword)) {//与当前的登录用户不同
            keyword = storeKeyword;//更新
            history = new ArrayList<>();

            String search = AppPreferences.getInstance().getString(keyword, "");//获取某用户的保存历史记录
            if (!TextUtils.isEmpty(search)) {//如果该账户历史记录不为空
                List<String> his = Arrays.asList(search.split(separator));//分割为String列表
                history.clear();
                history.addAll(his);
            }
        }
        // Returns the live list, not a copy, so changes made by callers alter what later saves
        // write.
        return history;
    }

    /***
     * 添加历史搜索记录
     * 如果当前已经存在与之相同的历史记录，则删除原记录并将当前记录作为最近的新纪录保存
     */
    public void recordSearch(String keyword) {
        // The parameter shadows the field, so persistRecent and saveHistory still key on the login
        // name, not the search term.
        if (history == null) {
            loadHistory();
        }
        // Removing an equal term first lets pushHistory put it back at index 0 without duplicating
        // it.
        history.remove(keyword);//删除相同的历史记录

        pushHistory(keyword);//添加历史记录
        persistRecent();
    }

    /***
     * 添加新的历史记录
     * 当当前历史记录达到上限，则删除最早保存的搜索记录
     */
    private void pushHistory(String keyword) {
        if (history == null) {
            loadHistory();
        }
        List<String> newList = new ArrayList<>();
        newList.add(keyword);
        newList.addAll(history);
        // Trims from the end, so only the newest capacity entries remain: with capacity 20 and 21
        // entries, index 20 is removed.
        if (newList.size() >= capacity) {
            for (int i = newList.size() - 1; i >= capacity; i--) {
                try {
                    newList.remove(i);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        }
        // Refills the same list object, so references already returned by loadHistory stay
        // current.
        history.clear();
        history.addAll(newList);
        saveHistory();
    }

    /***
     * 保存当前用户历史记录
     */
    private void saveHistory() {
        // An empty list writes "", which loadHistory reads back as no history. An item containing
        // the separator is kept in memory only and not written.
        StringBuilder sb = new StringBuilder();
        int size = Math.min(history.size(), capacity);//最大保存条目限制
        int written = 0;
        for (int i = 0; i < size; i++) {
            String item = history.get(i);
            if (item != null && item.contains(separator)) {
                continue;
            }
            if (written != 0) {
                sb.append(separator);
            }
            sb.append(item);
            written++;
        }
        AppPreferences.getInstance().saveString(keyword, sb.toString());//用户的名字作为key存保存历史记录
    }

    /***
     * 最近搜索
     */
    private void persistRecent() {
        String recentNames = AppPreferences.getInstance().getHisSearchNames();
        if (TextUtils.isEmpty(recentNames)) {
            AppPreferences.getInstance().setHisSearchNames(keyword);
        } else {
            List<String> his = Arrays.asList(recentNames.split(separator));
            ArrayList<String> recent = new ArrayList<>(his);
            // Rewrites only when the current name is missing or not first. Stored "a&b" with
            // current user "b" becomes "b&a"; "b&a" is left as it is.
            if (!recent.contains(keyword) || !TextUtils.equals(keyword, recent.get(0))) {
                if (recent.contains(keyword)) {
                    recent.remove(keyword);
                }
                List<String> newList = new ArrayList<>();
                newList.add(keyword);
                newList.addAll(recent);
                StringBuilder sb = new StringBuilder();
                int size = newList.size();
                for (int i = 0; i < size; i++) {
                    String item = newList.get(i);
                    if (i != 0) {
                        sb.append(separator);
                    }
                    // Names at index persistLimit or later have their saved search history
                    // overwritten with an empty string under their name.
                    if (i < persistLimit) {
                        sb.append(item);
                    } else {
                        //删除 持久化 清空
                        AppPreferences.getInstance().saveString(item, "");
                    }
                }
                AppPreferences.getInstance().setHisSearchNames(sb.toString());
            }
        }
    }
}
