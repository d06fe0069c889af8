/*
 * Uploads local image files to a server as one multipart/form-data POST. upload keeps only paths
 * that exist and hands them to a shared cached thread pool. There doUpload converts HEIC files to
 * JPEG, optionally shrinks large files through ImageCompressor, streams two fixed text fields and
 * each file part, and parses the reply with Gson. Network results reach the callback on a pool
 * thread, but a missing-file or rejected-task failure reaches it on the caller's thread. One
 * lazily created instance owns the pool.
 */
package com.cysator.riverchief.framework.util.image;

import com.cysator.riverchief.framework.bean.UpLoadFilesListBean;
import com.cysator.riverchief.framework.data.BackendRedirect;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.FileNameMap;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;

/**
 * 图片上传
 */
public class UploadManager {
    /**
     * Created lazily in getInstance; the synchronized method keeps two threads from building
     * separate instances and pools.
     */
    private static UploadManager instance;
    private ExecutorService executor;

    private UploadManager() {
        if (executor == null) {
            // A cached pool starts threads as needed, so several uploads can run in parallel and
            // idle threads are reclaimed.
            executor = Executors.newCachedThreadPool();
        }
    }

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * 图片上传
     *
     * @param imagePath 文件在手机端存储的位置,必传
     */
    public void upload(final boolean shrinkSize, final int maxSize, final List<String> imagePath,
                       final String URL_TOKEN, final String uploadUrl,
                       final UploadCallback callback) {
        // Missing paths are dropped without notice; the upload fails only when none of the given
        // paths exist.
        final List<File> fileList = new ArrayList<>();
        for (int i = 0; i < imagePath.size(); i++) {
            String path = imagePath.get(i);
            final File file = new File(path);
            if (file.exists()) {
                fileList.add(file);
            }
        }
        if (fileList.size() > 0) {
            try {
                // execute can throw, for example RejectedExecutionException, which is reported
                // through onFailure on the calling thread.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        doUpload(shrinkSize, maxSize, fileList, uploadUrl, URL_TOKEN, callback);
                    }
                });
            } catch (Exception e) {
                callback.onFailure(e.getMessage());
                e.printStackTrace();
            }
        } else {
            callback.onFailure("File does not exist");
        }
    }

    private boolean isHeicFile(File file) {
        if (file != null && file.exists()) {
            String path = file.getAbsolutePath();
            // Only an all-lowercase or all-uppercase extension matches, so a name ending in .Heic
            // is sent unconverted.
            if (path.endsWith(".heic") || path.endsWith(".HEIC")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Re-encodes a HEIC file as a JPEG of at most 400 KB under ZIP_PIC_DIR, named by the current
     * time in milliseconds; on an IOException or a missing output file the original is returned so
     * the upload still proceeds.
     */
    private File convertHeic(File heicFile) {
        try {
            File zipImageFile;

            String zipFilePath;
            zipFilePath = StoragePaths.ZIP_PIC_DIR + System.currentTimeMillis() + ".jpg";
            File zipFileParent = new File(StoragePaths.ZIP_PIC_DIR);
            try {
                DateUtils.prepareDirectory(zipFileParent);
            } catch (Exception e) {
                Logger.logTagged("writeFile", "Exception==" + e.getMessage());
            }
            // mkdirs returns false when the directory already exists, so its result is logged only
            // if the directory is still absent afterwards.
            boolean mkdirs = zipFileParent.mkdirs();
            if (!zipFileParent.exists()) {
                //目录仍不存在时记录创建结果
                Logger.logTagged("writeFile", "mkdirs==" + mkdirs);
            }
            ImageCompressor compressor = new ImageCompressor();
            // false keeps the HEIC source on disk.
            compressor.compressFile(heicFile.getAbsolutePath(), zipFilePath, 400, false);
            zipImageFile = new File(zipFilePath);
            if (zipImageFile.exists()) {
                return zipImageFile;
            }
            return heicFile;
        } catch (IOException e) {
            return heicFile;
        }
    }

    /**
     * Compresses file to at most maxSize KB only when it is larger than that; with maxSize 200 the
     * cutoff is 204,800 bytes. Smaller files, IOExceptions and a missing output all return the
     * input unchanged.
     */
    private File shrinkFile(File file, int maxSize) {
        try {
            File zipImageFile;

            String zipFilePath;
            zipFilePath = StoragePaths.ZIP_PIC_DIR + System.currentTimeMillis() + ".jpg";
            File zipFileParent = new File(StoragePaths.ZIP_PIC_DIR);
            try {
                DateUtils.prepareDirectory(zipFileParent);
            } catch (Exception e) {
                Logger.logTagged("writeFile", "Exception==" + e.getMessage());
            }
            boolean mkdirs = zipFileParent.mkdirs();
            if (!zipFileParent.exists()) {
                //目录仍不存在时记录创建结果
                Logger.logTagged("writeFile", "mkdirs==" + mkdirs);
            }
            if (file.length() > maxSize * 1024) {
                ImageCompressor compressor = new ImageCompressor();
                compressor.compressFile(file.getAbsolutePath(), zipFilePath, maxSize, false);
                zipImageFile = new File(zipFilePath);
                if (zipImageFile.exists()) {
                    return zipImageFile;
                }
            }
            return file;
        } catch (IOException e) {
            return file;
        }
    }

    private String getMimeType(File file) {
        if (file == null || !file.exists()) {
            // Falls back to application/octet-stream for a missing file or an extension the JDK's
            // file-name map doesn't know.
            return "application/octet-stream";
        }
        try {
            FileNameMap filenameMap = URLConnection.getFileNameMap();
            String type = filenameMap.getContentTypeFor(file.getName());
            return type != null ? type : "application/octet-stream";
        } catch (Exception e) {
            Logger.log(e.getMessage());
            return "application/octet-stream";
        }
    }

    /**
     * Writes the request body by hand: each part is --BOUNDARY and CRLF, its headers, a blank
     * line, then its content and CRLF; the body ends with --BOUNDARY--.
     */
    private void doUpload(boolean shrinkSize, int maxSize, List<File> fileList, String url, String TOKEN, UploadCallback callback) {
        HttpURLConnection conn = null;
        String BOUNDARY = UUID.randomUUID().toString();  //边界标识   随机生成
        String PREFIX = "--", LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data";   //内容类型
        int responseCode = 0;
        try {
            // The URL string is parsed by okhttp's HttpUrl so BackendRedirect can rewrite it
            // before the plain HttpURLConnection opens it.
            URL uri = BackendRedirect.redirect(HttpUrl.get(url)).url();
            conn = (HttpURLConnection) uri.openConnection();

            conn.setReadTimeout(60 * 1000);   //设置超时60秒
            conn.setConnectTimeout(60 * 1000);
            conn.setDoInput(true);   //允许输入流
            conn.setDoOutput(true);  //允许输出流
            conn.setUseCaches(false); //不允许使用缓存
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Authorization", TOKEN);
            Logger.log("uploadFile  TOKEN==" + "Authorization");
            // The boundary in this header must match the one written before each part, or the
            // server cannot split the body.
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

            if (fileList == null) return; //如果文件为空

            DataOutputStream outputSteam = new DataOutputStream(conn.getOutputStream());
            //向服务器端发送文本类型  传递参数
            String formfile2text = "\"bizCode\"";//要传递的参数   这里是key
            String formfile2text2 = "\"bizId\"";//又要传递的参数   这里是key
            // keys and values pair by index: bizId gets the current time in milliseconds and
            // bizCode gets AndroidApp; the keys carry their own quotes, giving name="bizId".
            String[] keys = new String[]{formfile2text2, formfile2text};
            String formfile1text = String.valueOf(System.currentTimeMillis());//要传递的参数    这里是value
            String formfile2text1 = "AndroidApp";//要传递的参数    这里是value
            String[] values = new String[]{formfile1text, formfile2text1};//要传递的参数
            for (int i = 0; i < keys.length; i++) {
                StringBuilder formSB = new StringBuilder();
                formSB.append(PREFIX);
                formSB.append(BOUNDARY);
                formSB.append(LINE_END);
                formSB.append("Content-Disposition: form-data; name=" + keys[i]);
                formSB.append(LINE_END);
                formSB.append(LINE_END);
                formSB.append(values[i]);
                formSB.append(LINE_END);
                outputSteam.write(formSB.toString().getBytes());
            }
            for (int i = 0; i < fileList.size(); i++) {
                File file = fileList.get(i);
                if (file == null) continue;
                boolean isHeic = isHeicFile(file);
                // Conversion runs before shrinking, so a HEIC file becomes a JPEG of at most 400
                // KB and is shrunk again only if maxSize is below that.
                if (file.exists() && isHeic) {
                    //转换heic文件成jpg
                    file = convertHeic(file);
                }
                if (shrinkSize && maxSize > 0 && file.exists()) {
                    //缩略文件
                    file = shrinkFile(file, maxSize);
                }
                // The MIME type is taken from the final file, so a converted image is sent under
                // its .jpg name and JPEG type.
                String mimeType = getMimeType(file);
                StringBuilder fileSb = new StringBuilder();
                fileSb.append(PREFIX);
                fileSb.append(BOUNDARY);
                fileSb.append(LINE_END);
                fileSb.append("Content-Disposition: form-data; name=\"files\"; filename=\"" + file.getName() + "\"" + LINE_END)
                        .append("Content-Type:" + mimeType + LINE_END)
                        .append(LINE_END);
                //写入文件数据
                outputSteam.write(fileSb.toString().getBytes());
                // File content is copied in 1 KB chunks and then followed by CRLF to close the
                // part.
                InputStream instream = new FileInputStream(file);
                try {
                    int len = 0;
                    byte[] bytes = new byte[1024];
                    while ((len = instream.read(bytes)) != -1) {
                        outputSteam.write(bytes, 0, len);
                    }
                } finally {
                    instream.close();
                }
                outputSteam.write(LINE_END.getBytes());
            }
            //请求结束标志
            String end_data = PREFIX + BOUNDARY + PREFIX + LINE_END;
            // The closing delimiter has -- on both sides of the boundary; without it the server
            // may treat the body as incomplete.
            outputSteam.write(end_data.getBytes());
            outputSteam.flush();
            outputSteam.close();
            //得到响应码
            responseCode = conn.getResponseCode();
            if (responseCode == -200) {
                callback.onFailure("Upload failed！");
                return;
            }
            // getInputStream throws an IOException for HTTP error codes such as 4xx and 5xx, so
            // those end in the catch below with the code in the message.
            InputStream inputStream = conn.getInputStream();
            InputStreamReader inputStr = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputStr);
            StringBuilder resultSb = new StringBuilder();
            int iRead;
            // The reply is read as UTF-8 one char at a time into a single string.
            while ((iRead = (int) bufReader.read()) != -1) {
                char cc = (char) iRead;
                resultSb.append(cc);
            }
            bufReader.close();
            String resultStr = resultSb.toString();
            Logger.log("图片上传成功回调结果=    " + resultStr);
            try {
                Gson gson = new Gson();
                if (resultStr.length() > 0) {
                    // Any JSON that Gson maps to a non-null bean counts as success, and the raw
                    // text, not the bean, is passed on.
                    UpLoadFilesListBean upLoadFilesListBean = gson.fromJson(resultStr, UpLoadFilesListBean.class);
                    if (upLoadFilesListBean != null) {
                        //说明提交上传成功
                        callback.onSuccess(resultStr);
                    } else {
                        callback.onFailure("Upload failed！");
                    }
                } else {
                    callback.onFailure("Upload failed！");
                }
            } catch (Exception e) {
                // Catches JSON syntax errors from Gson and also anything thrown by onSuccess
                // itself.
                callback.onFailure(e.getMessage());
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailure("ResponseCode=" + responseCode + "\r\n message:" + e.getMessage());
        } finally {
            if (conn != null) {
                // Runs on every path once a connection exists, including the early returns.
                conn.disconnect();
            }
        }
    }

}
