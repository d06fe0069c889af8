/*
 * Shows an invitation QR code for joining a company, lets the user save it to the gallery, and
 * opens an edit screen for department and post. On setup the activity attaches itself to the
 * presenter and requests the code behind a loading dialog. The presenter calls back showQRCodeInfo
 * or showMessage on the main thread, and each of these dismisses the dialog. showQRCodeInfo builds
 * a JSON payload from the returned id, renders it into qrBitmap and fills the company labels. The
 * department and post fields start empty, are passed to the edit screen and are refreshed from its
 * result; onDestroy detaches the presenter so late responses are dropped.
 */
package com.galrenex.system.portal.ui.codeQR

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.QRcreatInforBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickFilter
import com.cysator.riverchief.framework.util.download.GlideImageLoader
import com.cysator.riverchief.framework.util.files.DateUtils
import com.cysator.riverchief.framework.util.files.StatusBarLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog
import com.galrenex.softweb.android.galrenex.portal.binding.SimultaneousQrCodeBinding
import com.galrenex.system.portal.ui.codeQR.edit.EditQRcodeActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Hashtable

class SimultaneousQRCodeActivity : BaseActivity(), SimultaneousQRCodeView {

    private val presenter by lazy { SimultaneousQRCodePresenter(mDataManager, mEventBus) }
    /**
     * Assigned in getLayoutView; the presenter callbacks check isInitialized before touching any
     * view through it.
     */
    private lateinit var binding:SimultaneousQrCodeBinding
    /**
     * Last rendered code, and the only source saveQRCodeImage reads; it stays null until a code
     * has been drawn, so saving does nothing before that.
     */
    private var qrBitmap: Bitmap? = null
    private var qrCodeId: String = ""
    /**
     * These four start empty and change only through an edit-screen result; they are also what the
     * edit screen receives.
     */
    private var departmentId: String = ""
    private var departmentName: String = ""
    private var postId: String = ""
    private var postName: String = ""

    companion object{
        fun start(context: Context) {
            context.startActivity(Intent(context, SimultaneousQRCodeActivity::class.java))
        }
    }

    /**
     * Returns a copy of the QR bitmap with the logo centred on it at one sixth of the QR width,
     * the QR bitmap itself for an empty logo, or null for an empty QR bitmap or when drawing
     * fails.
     */
    private fun mergeLogo(qrCodeBitmap:Bitmap,logoBitmap:Bitmap):Bitmap?{

        val qrCodeBitmapWidth=qrCodeBitmap.width
        val qrCodeBitmapHeight=qrCodeBitmap.height

        val logoBitmapWidth=logoBitmap.width
        val logoBitmapHeight=logoBitmap.height

        if (qrCodeBitmapWidth==0 ||qrCodeBitmapHeight==0){
            return null
        }

        if (logoBitmapWidth==0 ||logoBitmapHeight==0){
            return qrCodeBitmap
        }

        // Example: a 624 px wide code with a 208 px logo gives 624/6/208 = 0.5, so the logo is
        // drawn 104 px wide.
        val  scaleSize=1.0f * qrCodeBitmapWidth/6/logoBitmapWidth
        var bitmap:Bitmap?=Bitmap.createBitmap(qrCodeBitmapWidth,qrCodeBitmapHeight,Bitmap.Config.ARGB_8888)
        try {
            val canvas=Canvas(bitmap)
            canvas.drawBitmap(qrCodeBitmap,0f,0f,null)
            // Scaling about the centre, together with the centred draw offsets below, keeps the
            // shrunken logo in the middle of the code.
            canvas.scale(scaleSize,scaleSize,qrCodeBitmapWidth/2f,qrCodeBitmapHeight/2f)
            canvas.drawBitmap(logoBitmap,(qrCodeBitmapWidth-logoBitmapWidth)/2f,(qrCodeBitmapHeight-logoBitmapHeight)/2f,null)
            canvas.save()
            canvas.restore()
        }catch (e:Exception){
            bitmap=null
            e.stackTrace
        }
        return bitmap
    }


    private fun bindQRInfo(qrinfor: QRcreatInforBean.DataBean){
        val logoUrl=qrinfor.tenantLogo

        val imageLoader = GlideImageLoader()
        imageLoader.displayImage(this,logoUrl,binding.companyImage,R.mipmap.moren_company)

        binding.companyName.text=qrinfor.tenantName
        binding.simultaneousCodeDepart.text=qrinfor.deptName
        binding.simultaneousCodeJob.text=qrinfor.postName
        // Keeps only the date part of the expiry timestamp and substitutes it for the
        // EffectiveTime placeholder in the string resource.
        val effectiveTime=DateUtils.formatDate(qrinfor.expireDate, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        binding.effectiveTime.text= getString(R.string.effective_time).replace("EffectiveTime",effectiveTime)

    }



    override fun showQRCodeInfo(qrinfor: QRcreatInforBean.DataBean) {
        // The response can arrive before the layout is bound; without this guard the binding
        // access would throw.
        if (!this::binding.isInitialized) return
        PortalLoadingDialog.getInstance().dismissDialog()
        qrCodeId=qrinfor.id
        // The QR code carries this JSON, with a fixed business type and the server-issued id,
        // rather than a URL.
        val dataJosn= JSONObject()
        dataJosn["bizType"]="KUAITE_APPLYJOINCOMPANY"
        dataJosn["bizId"]=qrCodeId
        val dataString=dataJosn.toJSONString()
        createQRCode(dataString)
        bindQRInfo(qrinfor)
    }

    /**
     * Encodes the text into a square QR bitmap, stores it in qrBitmap and shows it. When isAddLogo
     * is set, mergeLogo's result is stored instead, and that result may be null.
     */
    fun createQRCode(url: String, isAddLogo: Boolean=false) {
        val QR_WIDTH = DateUtils.dp2px(208)
        val QR_HEIGHT = DateUtils.dp2px(208)
        try {
            // Empty input leaves the previous image and qrBitmap untouched.
            if (TextUtils.isEmpty(url)) return
            //配置参数
            val hints = Hashtable<EncodeHintType, Any>()
            // UTF-8 is needed so that non-ASCII characters in the payload encode correctly.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8")
            // 图像数据转换，使用了矩阵转换
            val bitMatrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints)
            val pixels = IntArray(QR_WIDTH * QR_HEIGHT)
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (y in 0 until QR_HEIGHT) {
                for (x in 0 until QR_WIDTH) {
                    // Row-major fill: a set module becomes opaque black (0xFF000000) and every
                    // other pixel opaque white. For example, x=3, y=2 lands at index 2*W+3.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = -0x1000000
                    } else {
                        pixels[y * QR_WIDTH + x] = -0x1
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            var bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT)
            if (isAddLogo){
                val logoBitmap=BitmapFactory.decodeResource(resources, R.mipmap.moren_company)
                val qrCodeBitmap=mergeLogo(bitmap,logoBitmap)
                qrBitmap=qrCodeBitmap
                binding.qrImage.setImageBitmap(qrCodeBitmap)
            }else{
                qrBitmap = bitmap
                binding.qrImage.setImageBitmap(bitmap)
            }
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes qrBitmap as a PNG into the camera folder and registers it with the gallery; it shows
     * the success toast only when writing succeeded.
     */
    fun saveQRCodeImage(fileName:String) {
        val tempBitmap=qrBitmap
        if (tempBitmap==null){
            return
        }
        val brand:String = Build.BRAND;
        // Exact, case-sensitive match on the build brand: these two brand strings get DCIM/Camera,
        // and every other brand gets DCIM.
        val imagePath =  if ("xiaomi" == brand) {
            Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"
        } else if ("Huawei"==brand){
            Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"
        }else {
            Environment.getExternalStorageDirectory().getPath() + "/DCIM/"
        }
        val fileDir=File(imagePath)
        if (!fileDir.exists()){
            fileDir.mkdirs()
        }
        val stream = ByteArrayOutputStream()
        tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val bitmapData = stream.toByteArray()
        val file=File(imagePath+fileName)
        // An existing file with the same name is replaced, not appended to.
        if (file.exists()){file.delete()}
        try {
            val fos=FileOutputStream(file)
            fos.write(bitmapData)
            fos.close()
            // Adds the written file to the MediaStore images collection so it appears in the
            // gallery.
            MediaStore.Images.Media.insertImage(contentResolver,file.absolutePath,fileName,null)
        } catch (e: IOException) {
            e.printStackTrace()
            // Returning here skips the success toast on a write failure.
            return
        }
        b_2.d(this,getString(R.string.save_successfully))
    }

    /**
     * Used for both network errors and unsuccessful response codes; the loading dialog is closed
     * either way.
     */
    override fun showMessage(msg: String) {
        if (!this::binding.isInitialized) return
        PortalLoadingDialog.getInstance().dismissDialog()
        b_2.d(this, msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this one request code, carrying data, is applied.
        if (requestCode!=21090301)return
        if (resultCode!= Activity.RESULT_OK)return
        if (data==null)return
        val newDepartmentId = data.getStringExtra("departmentId") ?: ""
        val newDepartmentName = data.getStringExtra("departmentName") ?: ""
        val newPostId = data.getStringExtra("postId") ?: ""
        val newPostName = data.getStringExtra("postName") ?: ""
        // A changed department or post updates its id, its name and its label together. The QR
        // image itself is not regenerated here.
        if (!TextUtils.equals(newDepartmentId, departmentId)) {
            departmentId = newDepartmentId
            departmentName = newDepartmentName
            binding.simultaneousCodeDepart.text = departmentName
        }
        if (!TextUtils.equals(newPostId, postId)) {
            postId = newPostId
            postName = newPostName
            binding.simultaneousCodeJob.text = postName
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }




    override fun getLayoutId(): Int {
        return R.layout.activity_portal_simultaneous_qr_code
    }

    /**
     * Runs after getLayoutView, so the binding exists. The presenter is attached before
     * loadQRCodeData, because requestQRCode returns early without an attached view.
     */
    override fun initViews() {
        presenter.attachView(this)
        StatusBarLayout.applyStatusBarHeight(binding.titleGuiderImage,this)
        binding.welcomeUser.text= getString(R.string.please_use_qworking).replace("AppName",getString(R.string.quecteam_name))
        binding.titleBackImage.setOnClickListener {
            if (ClickFilter.isValidClick()){
                finish()
            }
        }
        binding.titleText.setOnClickListener {
            if (ClickFilter.isValidClick()){
                // Sends the current code id and selection so the edit screen can start from them.
                EditQRcodeActivity.start(this@SimultaneousQRCodeActivity,qrCodeId,departmentId,departmentName,postId,postName)
            }
        }
        binding.saveLayout.setOnClickListener {
            // A timestamp name gives each save a separate file.
            saveQRCodeImage(System.currentTimeMillis().toString()+".png")
        }
        loadQRCodeData()
    }

    private fun loadQRCodeData(){
        PortalLoadingDialog.getInstance().showLoading(this)
        presenter.requestQRCode()
    }

    /**
     * The data update and save callbacks below are left empty.
     */
    override fun useEventBus(): Boolean {
        return false
    }

    override fun onFinish() {

    }




    override fun onDataUpdated(types: MutableList<BusEvent.UpdateType>) {

    }

    override fun onDataSaved(types: MutableList<BusEvent.SaveType>) {

    }

    override fun onDataLoadFailed() {

    }

    override fun getLayoutView(): View {
        binding=SimultaneousQrCodeBinding.inflate(layoutInflater)
        return  binding.root
    }
}
