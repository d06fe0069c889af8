/*
 * Binds a tree of address-book entries into nested lists, where each row is either a department
 * header or an employee. A department with children hosts another AddressOrgAdapter in its own
 * RecyclerView. Clicks inside a child list climb back up through SonItemClickListener, and each
 * level puts its own row position in front, so the outermost listener gets the full index path to
 * the clicked row. Each entry's open flag decides whether its child list shows, so flipping it and
 * calling notifyDataSetChanged rebinds and redraws that subtree.
 */
package com.galrenex.system.portal.ui.main.addressbook.depart

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.AddressBookBean
import com.galrenex.portal.prd.R
import app.ui.common.UiHelper
import de.hdodenhof.circleimageview.CircleImageView

class AddressOrgAdapter : BaseQuickAdapter<AddressBookBean.DataBean, AddressOrgAdapter.AddressOrgViewHolder>(R.layout.item_main_address_org) {
        /**
         * Set by whoever owns this adapter; while it is null, clicks coming up from child lists
         * stop at this level.
         */
        private var sonItemClickListener:SonItemClickListener?=null
        override fun convert(helper: AddressOrgAdapter.AddressOrgViewHolder, item: AddressBookBean.DataBean) {
            // Only the type string DEPT gets the department layout; any other type, null included,
            // is drawn as an employee.
            if(TextUtils.equals("DEPT",item.type)){
                helper.groupLayout?.visibility= View.VISIBLE
                helper.departLine?.visibility= View.VISIBLE
                helper.employeeGroup?.visibility= View.GONE
                helper.employeeLine?.visibility= View.GONE
                helper.departName?.text=item.name
                val count=item?.count
                // The count is shown in brackets only when present and not negative: 5 becomes (5)
                // and 0 becomes (0), while -1 or null hides it.
                if(null!=count&&count>=0){
                    helper.departNumber?.text="("+count+")"
                    helper.departNumber?.visibility= View.VISIBLE
                }else{
                    helper.departNumber?.visibility= View.GONE
                }
                if(item.children.size>0){
                    helper.arrowImage?.visibility= View.VISIBLE
                    helper.arrowImage?.isEnabled=true
                    helper.subordinateList?.layoutManager= LinearLayoutManager(mContext)
                    // A new child adapter is built on every bind of a department with children.
                    // Its listeners below capture this holder, so they read the row's position
                    // when the click happens rather than when the row was bound.
                    val adapter=AddressOrgAdapter()
                    adapter.setOnItemChildClickListener(object :OnItemChildClickListener{
                        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                            if(null!=sonItemClickListener){
                                val mindexs = ArrayList<Int>()
                                mindexs?.add(helper.absoluteAdapterPosition)
                                mindexs?.add(position)
                                // The path for a click in the direct child list is [this row,
                                // child row]; isDetail is true only when the clicked view is the
                                // employee area.
                                sonItemClickListener?.onSonItemClick(mindexs,view.id==R.id.item_main_address_org_employee_group)
                            }
                        }
                    })
                    adapter.setOnSonItemClickListener(object :SonItemClickListener{
                        override fun onSonItemClick(mindexs: List<Int>, isDetail: Boolean) {
                            if(null!=sonItemClickListener){
                                val mindexsP = java.util.ArrayList<Int>()
                                mindexsP?.add(helper.absoluteAdapterPosition)
                                // Deeper clicks arrive with a path already built, so this row's
                                // position goes in front: [1, 4] from below becomes [3, 1, 4] when
                                // this row sits at 3.
                                mindexsP?.addAll(mindexs)
                                sonItemClickListener?.onSonItemClick(mindexsP,isDetail)
                            }
                        }

                    })
                    adapter.setNewData(item.children)
                    helper.subordinateList?.adapter=adapter
                    // The open flag picks both the child list's visibility and the arrow icon,
                    // down when open and right when closed.
                    if(item.open){
                        helper.subordinateList?.visibility= View.VISIBLE
                        helper.arrowImage?.setImageResource(R.mipmap.address_arrow_down)
                    }else{
                        helper.arrowImage?.setImageResource(R.mipmap.address_arrow_right)
                        helper.subordinateList?.visibility= View.GONE
                    }
                }else{
                    // INVISIBLE keeps the arrow's space in the row while disabling it, and the
                    // empty child list is hidden.
                    helper.arrowImage?.visibility= View.INVISIBLE
                    helper.arrowImage?.isEnabled=false
                    helper.subordinateList?.visibility= View.GONE
                }
            }else{
                helper.groupLayout?.visibility= View.GONE
                helper.departLine?.visibility= View.GONE
                helper.employeeGroup?.visibility= View.VISIBLE
                helper.employeeLine?.visibility= View.VISIBLE
                helper.employeeName?.text=item.name
                helper.subordinateList?.visibility= View.GONE
                // The avatar is drawn from bgIndex, which the fragment assigns per employee,
                // together with the avatar value and the name.
                UiHelper.setAvatar(mContext,item.bgIndex,item.avatar,item.name,helper.employeeHeadTv,helper.employeeHead);
            }
        }

        fun setOnSonItemClickListener(sonItemClickListener:SonItemClickListener){
            this.sonItemClickListener=sonItemClickListener
        }

        /**
         * Looks up each row's views once per holder. Registering the two clickable areas makes
         * BaseQuickAdapter report them through OnItemChildClickListener with the clicked view, and
         * that view's id tells a department click from an employee click.
         */
        inner class AddressOrgViewHolder(view:View):BaseViewHolder(view){
            lateinit var groupLayout: LinearLayout
                private set
            lateinit var arrowImage: ImageView
                private set
            lateinit var departName: TextView
                private set
            lateinit var departNumber:TextView
                private set
            lateinit var departLine: TextView
                private set

            lateinit var employeeGroup:LinearLayout
                private set
            lateinit var employeeHeadTv:TextView
                private set
            lateinit var employeeHead:CircleImageView
                private set
            lateinit var employeeName:TextView
                private set
            lateinit var employeeLine: TextView
                private set
            lateinit var subordinateList: RecyclerView
                private set

            init {
                addOnClickListener(R.id.item_main_address_org_group)
                addOnClickListener(R.id.item_main_address_org_employee_group)
                groupLayout = view.findViewById(R.id.item_main_address_org_group)
                arrowImage =view.findViewById(R.id.item_main_address_org_arrow)
                departName =view.findViewById(R.id.item_main_address_org_depart_name)
                departNumber = view.findViewById(R.id.item_main_address_org_depart_number)
                departLine = view.findViewById(R.id.item_main_address_org_line)
                employeeGroup = view.findViewById(R.id.item_main_address_org_employee_group)
                employeeHeadTv = view.findViewById(R.id.item_main_address_org_employee_head_tv)
                employeeHead = view.findViewById(R.id.item_main_address_org_employee_head)
                employeeName = view.findViewById(R.id.item_main_address_org_employee_name)
                val employeeRight: ImageView = view.findViewById(R.id.item_main_address_org_employee_arrow)
                employeeLine = view.findViewById(R.id.item_main_address_org_employee_line)
                subordinateList = view.findViewById(R.id.item_main_address_org_subordinate_list)
            }
        }

    /**
     * mindexs lists row positions from the outermost list down to the clicked row.
     */
    interface SonItemClickListener{
        fun onSonItemClick(mindexs:List<Int>,isDetail:Boolean)
    }

}
