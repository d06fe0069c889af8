/*
 * Turns a three-level course directory into a two-column selector and reports the chosen section's
 * or item's name and id. The constructor first converts the directory into CourseType objects and
 * then inflates the layout. bindViews and setupLevel1List wire a left list of types and a right
 * list backed by level2Items, which is refilled in place from the selected type. selectedIndex
 * ties the two columns together and is also used to look up third-level items, so it must always
 * match what level2Items shows. Tapping a section or an item notifies the select listener and
 * dismisses, and every dismiss notifies the dismiss listener.
 */
package com.galrenex.system.training.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.bean.CourseDirectoryBean;
import com.cysator.riverchief.framework.util.Logger;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.bean.CourseType;
import com.galrenex.system.training.util.courseTypePopuWindow.adapter.PopuCourseTypeAdapter;
import com.galrenex.system.training.util.courseTypePopuWindow.adapter.popuCourseType.level1.PopuCourseTypeLevelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择课程或者培训类型 PopuWindow
 */
public class CourseTypePopup extends PopupWindow {
    private CourseTypeSelectListener itemSelectListener;
    private CourseTypeDismissListener dismissListener;

    private PopuCourseTypeAdapter level1Adapter;
    private PopuCourseTypeLevelAdapter level2Adapter;

    private RecyclerView level1Menu, level2Menu;

    /**
     * This is the index into typeItems of the highlighted type. It starts at 0, which is the
     * synthetic all-types entry whenever the directory is non-empty.
     */
    private int selectedIndex = 0;
    private final List<CourseType> typeItems = new ArrayList<>();
    /**
     * This is the backing list for the second-level adapter. It is cleared and refilled rather
     * than replaced, so the adapter only needs notifyDataSetChanged.
     */
    private final List<CourseType.CourseSection> level2Items = new ArrayList<>();
    private final List<CourseDirectoryBean.DataBean>directory;
    private final Context context;

    public CourseTypePopup(Context context, List<CourseDirectoryBean.DataBean> directory) {
        this.context = context;
        this.directory = directory;
        // This must run before inflation, because setupLevel1List, reached through bindViews,
        // reads typeItems.
        buildTypeItems();

        //初始化View
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            @SuppressLint("InflateParams") View popView = inflater.inflate(R.layout.popu_course_type, null);
            popView.setFocusable(true);
            popView.setFocusableInTouchMode(true);
            setContentView(popView);
            setOutsideTouchable(true);
            setFocusable(true);
            setTouchable(true);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            bindViews(popView);
            setOutsideTouchable(true);
        }
    }

    /**
     * 构造类型列表
     * */
    private void buildTypeItems(){
        // A null or empty directory leaves typeItems empty, so both columns start blank.
        if (directory!=null&&directory.size()>0){
            // This synthetic first entry with id 0 gathers every section of every type, so
            // selecting it shows all sections together.
            CourseType allType = new CourseType();
            allType.setName(context.getString(R.string.all_types));
            allType.setSelected(true);
            allType.setId("0");

            List<CourseType.CourseSection>allSections = new ArrayList<>();
            typeItems.add(allType);
            for (int i = 0; i < directory.size(); i++) {
                   CourseDirectoryBean.DataBean  level1 = directory.get(i);
                CourseType courseType = new CourseType();
                courseType.setName(level1.getName());
                courseType.setId(level1.getId());
                List<CourseDirectoryBean.DataBean.ChildrenBeanX>level2s = level1.getChildren();
                // A type without children never gets sections set, which is why onLevel1ItemClick
                // checks for null before refilling the right list.
                if (level2s!=null&&level2s.size()>0){
                    List<CourseType.CourseSection>sections = new ArrayList<>();
                    //各类型的课程
                    for (int level2Index = 0; level2Index < level2s.size(); level2Index++) {
                        CourseDirectoryBean.DataBean.ChildrenBeanX  level2 = level2s.get(level2Index);
                        CourseType.CourseSection courseSection = new CourseType.CourseSection();
                        courseSection.setName(level2.getName());
                        courseSection.setId(level2.getId());
                        List<CourseDirectoryBean.DataBean.ChildrenBeanX.ChildrenBean>level3s = level2.getChildren();
                        // A section without children likewise gets no item list.
                        if (level3s!=null&&level3s.size()>0){
                            //各个课程
                            List<CourseType.CourseSection.CourseItem>items = new ArrayList<>();
                            for (int ele = 0; ele < level3s.size(); ele++) {
                                CourseDirectoryBean.DataBean.ChildrenBeanX.ChildrenBean level3 = level3s.get(ele);
                                CourseType.CourseSection.CourseItem item = new CourseType.CourseSection.CourseItem();
                                item.setName(level3.getName());
                                item.setId(level3.getId());
                                items.add(item);
                            }
                            courseSection.setItems(items);
                        }
                        sections.add(courseSection);
                    }
                    // For example, two types with 2 and 3 sections give the all-types entry 5
                    // sections, in directory order.
                    allSections.addAll(sections);
                    courseType.setSections(sections);

                }
                typeItems.add(courseType);
                }
            allType.setSections(allSections);
        }
    }

    /**
     * 配置二级列表
     * */
    private void setupLevel2List(){
        level2Menu.setLayoutManager(new LinearLayoutManager(context));
        level2Adapter = new PopuCourseTypeLevelAdapter(context);
        level2Adapter.setOnItemChildClickListener(this::onLevel2ItemClick);
        level2Adapter.setOnPopuCourseTypeItemClickListener(this::onChildItemClick);
        level2Adapter.setNewData(level2Items);
        level2Menu.setAdapter(level2Adapter);
    }

    /**
     * 配置一级列表
     * */
    private void setupLevel1List(){
        level1Menu.setLayoutManager(new LinearLayoutManager(context));
        level1Adapter = new PopuCourseTypeAdapter(context);
        level1Adapter.setNewData(typeItems);
        level1Adapter.setOnItemChildClickListener(this::onLevel1ItemClick);
        level1Menu.setAdapter(level1Adapter);
        setupLevel2List();
        // This fills the right column with the first type's sections. The level-2 adapter must
        // already exist at this point, which is why setupLevel2List is called above.
        if (!typeItems.isEmpty()) {
            level2Items.addAll(typeItems.get(0).getSections());
        }
        level2Adapter.notifyDataSetChanged();
    }

    /**
     * 绑定控件
     * */
    private void bindViews(View contentView) {
        level1Menu = contentView.findViewById(R.id.popu_coure_typ_level_1_menu);
        level2Menu = contentView.findViewById(R.id.popu_coure_typ_level_2_menu);

        TextView bottomtv = contentView.findViewById(R.id.popu_courese_typ_bottom);
        bottomtv.setOnClickListener(this::onCloseClick);

        //初始化数据
        setupLevel1List();
    }

    /**
     * 二级列表
     * */
    private void onLevel2ItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The callback and the dismiss run only when the tapped section exists and a listener is
        // set; otherwise the popup stays open.
        CourseType.CourseSection bean = level2Adapter.getItem(position);
        if (bean != null && itemSelectListener != null) {
            itemSelectListener.onItemSelected(bean.getName(),bean.getId());
            dismiss();
        }
    }

    /**
     * 三级列表的点击事件
     * */
    private void onChildItemClick(View view, int parentPosition, int sonPosition) {
        if (itemSelectListener != null) {
            try {
                // parentPosition indexes the selected type's sections, which are the same sections
                // shown in level2Items. Any missing list or bad index throws and is only logged,
                // so nothing is reported in that case.
                CourseType.CourseSection.CourseItem item = typeItems.get(selectedIndex).getSections().get(parentPosition).getItems().get(sonPosition);
                itemSelectListener.onItemSelected(item.getName(),item.getId());
            }catch (Exception ex){
                Logger.log("initLevel2List=="+ex.getMessage());
            }
        }
        // This dismisses even when there is no listener or the lookup failed, unlike a section
        // tap.
        dismiss();
    }

    /**
     * 一级列表点击
     * */
    private void onLevel1ItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping the type that is already selected changes nothing.
        if (selectedIndex != position) {
            typeItems.get(selectedIndex).setSelected(false);
            CourseType courseType = typeItems.get(position);
            courseType.setSelected(true);
            selectedIndex = position;
            //二级级菜单数据源重置
            level2Items.clear();
            // A type without sections leaves the right column empty instead of adding null.
            if (courseType.getSections()!=null)
            level2Items.addAll(typeItems.get(position).getSections());
            level2Adapter.notifyDataSetChanged();
            //一级列表刷新
            level1Adapter.setSelectedPosition(position);
            level1Adapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭按钮
     * */
    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 选中类型接口
     * */
    public void setItemSelectListener(CourseTypeSelectListener listener) {
        itemSelectListener = listener;
    }

    /**
     * 弹框点击消失接口
     * */
    public void setOndismissListener(CourseTypeDismissListener listener) {
        dismissListener = listener;
    }
    public interface CourseTypeSelectListener {
        void onItemSelected(String name,String id);
    }

    public interface CourseTypeDismissListener {
        void onDismiss();
    }

}
