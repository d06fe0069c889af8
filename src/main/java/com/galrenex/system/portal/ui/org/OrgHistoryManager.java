/*
 * Keeps a per-user, most-recent-first list of selected department names in AppPreferences, shared
 * through one lazily created instance. getHistory loads the list under the key username plus
 * "_org" and reloads it when the user changes. select moves a name to the front, trims the list to
 * maxHistory and writes it back as one "&"-joined string. It also keeps a separate newest-first
 * list of such keys, and it blanks the saved history of any key pushed beyond the first
 * maxDisplay.
 */
package com.galrenex.system.portal.ui.org;

import android.text.TextUtils;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc: 部门历史记录管理
 */
public class OrgHistoryManager {

    private String orgKey;
    // 历史分割符
    private String separator = "&";
    // 显示的历史数量
    private int maxDisplay = 10;
    // 保存的历史数量
    private int maxHistory = 20;
    // 获取单例所需
    private static volatile OrgHistoryManager instance;
    /**
     * In-memory history, newest first; null until getHistory first runs, and getHistory hands out
     * this same list.
     */
    private List<String> history;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock once the instance
     * exists.
     */
    public static OrgHistoryManager getInstance() {
        if (instance == null) {
            synchronized (OrgHistoryManager.class) {
                if (instance == null) {
                    instance = new OrgHistoryManager();
                }
            }
        }
        return instance;
    }

    /**
     * 记录历史（保证list存储不越界）
     *
     * @param name
     */
    private void recordHistory(String name) {
        // 转为list存储，永远是最新的在前
        if (history == null) {
            getHistory();
        }
        List<String> temp = new ArrayList<>();
        temp.add(name);
        temp.addAll(history);
        // 保持list的大小
        if (temp.size() >= maxHistory) {
            // With 20 stored names plus the new one, temp has 21 entries and the single pass
            // removes index 20, leaving 20; at exactly 20 entries the loop does not run.
            for (int i = maxHistory; i < temp.size(); i++) {
                try {
                    temp.remove(i);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        }
        history.clear();
        history.addAll(temp);
        saveHistory();
    }

    /**
     * 持久化保存记录信息
     */
    private void saveHistory() {
        // Entries are joined with "&", and loading splits on "&", so a name containing "&" is kept
        // in memory only and not written.
        StringBuilder his = new StringBuilder();
        int written = 0;
        // Only the first maxHistory entries are written, and written counts only the entries
        // actually appended, so separators fall only between them. An empty list saves "", which
        // getHistory loads as no history.
        for (int i = 0; i < Math.min(history.size(), maxHistory); i++) {
            String name = history.get(i);
            if (name != null && name.contains(separator)) {
                continue;
            }
            if (written != 0) {
                his.append(separator);
            }
            his.append(name);
            written++;
        }
        AppPreferences.getInstance().saveString(orgKey, his.toString());
    }

    /**
     * 持久化保存orgKey
     */
    private void saveOrgKey() {
        String keys = AppPreferences.getInstance().getOrgHisSearchNames();
        if (!TextUtils.isEmpty(keys)) {
            String[] texts = keys.split(separator);
            List<String> temp = Arrays.asList(texts);
            List list = new ArrayList(temp);
            // orgKey已经在了并且是第一个，不做任何处理
            if (list.contains(orgKey)) {
                if (TextUtils.equals(orgKey, (String) list.get(0))) {
                    return;
                }
            }
            // 不是第一个，或不在，处理逻辑
            if (!TextUtils.isEmpty(orgKey) && list.contains(orgKey)) {
                list.remove(orgKey);
            }
            // Moves orgKey to the front: with keys [A,B,C] and orgKey C, list becomes [A,B] and
            // before becomes [C,A,B].
            List<String> before = new ArrayList<>();
            before.add(orgKey);
            before.addAll(list);
            StringBuilder his = new StringBuilder();
            for (int i = 0; i < before.size(); i++) {
                String name = before.get(i);
                if (i != 0) {
                    his.append(separator);
                }
                // 如果超过显示部门的最大数量，清空其历史记录
                if (i >= maxDisplay) {
                    // Keys from index 10 on drop out of the saved list, and their stored history
                    // is blanked.
                    AppPreferences.getInstance().saveString(name, "");
                } else {
                    // 小于maxDisplay的正常拼接
                    his.append(name);
                }
            }
            AppPreferences.getInstance().setOrgHisSearchNames(his.toString());
        } else {
            AppPreferences.getInstance().setOrgHisSearchNames(orgKey);
        }
    }

    /**
     * 删除历史记录
     */
    public void removeHistoryAt(int position, boolean all) {
        if (all) {
            history.clear();
        } else {
            // The list must already be loaded by getHistory or select, since it is used directly
            // here. A position at or past the end is ignored, but the list is still saved.
            if (history.size() > position) {
                history.remove(position);
            }
        }
        saveHistory();
    }

    public List<String> getHistory() {
        String orgKey = AppPreferences.getInstance().getUsername() + "_org";
        // Reloads only when the username-derived key differs from the cached one, so repeated
        // calls for the same user reuse the in-memory list.
        if (this.orgKey == null || !TextUtils.equals(orgKey, this.orgKey)) {
            this.orgKey = orgKey;
            history = new ArrayList<>();
            String his = AppPreferences.getInstance().getString(this.orgKey, "");
            if (!TextUtils.isEmpty(his)) {
                String[] texts = his.split(separator);
                List<String> temp = Arrays.asList(texts);
                history.clear();
                history.addAll(temp);
            }
        }
        return history;
    }

    /**
     * 选中部门后进行逻辑处理
     *
     * @param name
     */
    public void select(String name) {
        // Removing the existing copy before recordHistory prepends means reselecting a name moves
        // it to the front instead of duplicating it.
        if (history == null) {
            getHistory();
        }
        // 去重
        history.remove(name);
        // 记录
        recordHistory(name);
        // 保存唯一key
        saveOrgKey();
    }
}
