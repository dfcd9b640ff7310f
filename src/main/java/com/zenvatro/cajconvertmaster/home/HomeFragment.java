/*
 * Runs the CAJ conversion flow from the home screen. A PDF or Word tap records the target
 * ConvertType, then either reuses a path handed in through setFilepath or opens the system file
 * picker for a logged-in user with storage permission; the picker's result comes back through
 * onActivityResult. checkFile validates the file and skips files already converted to the same
 * type by matching their MD5 against local history; otherwise it builds mConvertBean and calls
 * convertFile. convertFile uploads the file, downloadFile fetches the Base64 result, and
 * DownloadTask saves it, records history, posts the bean on EventBus and opens
 * ConvertResultActivity.
 */
package com.zenvatro.cajconvertmaster.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zenvatro.cajconvertmaster.CMApplication;
import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.base.BaseFragment;
import com.zenvatro.cajconvertmaster.base.BaseOneKeyActivity;
import com.zenvatro.cajconvertmaster.database.ConvertHistoryBeanDao;
import com.zenvatro.cajconvertmaster.databinding.FragmentHomeBinding;
import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.zenvatro.cajconvertmaster.home.bean.ConvertHistoryBean;
import com.zenvatro.cajconvertmaster.net.RetrofitManager;
import com.zenvatro.cajconvertmaster.net.response.BaseResponse;
import com.zenvatro.cajconvertmaster.net.response.ConvertResultResponse;
import com.zenvatro.cajconvertmaster.settings.VipActivity;
import com.zenvatro.cajconvertmaster.utils.CustomEventUtils;
import com.zenvatro.cajconvertmaster.utils.FileUtils;
import com.zenvatro.cajconvertmaster.utils.MD5Utils;
import com.zenvatro.cajconvertmaster.utils.PermissionPageManagement;
import com.zenvatro.cajconvertmaster.utils.UserUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    private static final String TAG = "HomeFragment";

    /**
     * Request code for the picker launched in openSelectFile; onActivityResult only handles
     * results carrying this code.
     */
    private static final int REQUESTCODE_FROM_ACTIVITY = 1000;

    /**
     * Set by the last PDF or Word tap and read later by checkFile, convertFile and downloadFile,
     * so it must be set before any of them runs.
     */
    private ConvertType mConvertType;

    /**
     * Cleared only when checkFile runs, so a path survives a tap that redirects to login and is
     * used on the next tap.
     */
    private String mThirdOpenFilePath;
    private UserInfo mUserInfo;
    /**
     * Built in checkFile, then handed to DownloadTask, which fills in time and size and stores it.
     */
    private ConvertHistoryBean mConvertBean;

    @Override
    protected FragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {



        mBinding.ivVip.setOnClickListener(view -> toVipPage());

        // A default, because checkFile is public and reads this field even if no button has been
        // tapped.
        mConvertType = ConvertType.PDF_CONVERT_TYPE;
        mBinding.llcHomeConvertPdf.setOnClickListener(view -> convertPDF());
        mBinding.llcHomeConvertWord.setOnClickListener(view -> convertWORD());
        mUserInfo = UserUtil.getUser(mActivity);
    }

    private void toVipPage() {
        // Re-read on each tap because a login may have happened since initView; the else branch
        // needs the host to be a BaseOneKeyActivity for its cast.
        mUserInfo = UserUtil.getUser(mActivity);
        if (mUserInfo != null) {
            startActivity(new Intent(mActivity, VipActivity.class));
        } else {
            ((BaseOneKeyActivity) mActivity).toLoginPage();
        }
    }

    private void convertPDF() {
        mConvertType = ConvertType.PDF_CONVERT_TYPE;
        // Without a handed-in path, or without a logged-in user, the picker route is taken; it
        // redirects to login itself, and the handed-in path stays stored for the next tap.
        if(mThirdOpenFilePath == null || UserUtil.getUser(mContext) == null){
            openSelectFile();
        }else {
            checkFile(mThirdOpenFilePath);
        }
    }

    private void convertWORD() {
        mConvertType = ConvertType.WORD_CONVERT_TYPE;
        if(mThirdOpenFilePath == null || UserUtil.getUser(mContext) == null){
            openSelectFile();
        }else {
            checkFile(mThirdOpenFilePath);
        }

    }

    private void openSelectFile() {
        // Login is checked before the permission request, so an anonymous user never sees the
        // prompt; the host must be a MainActivity for the cast.
        if(UserUtil.getUser(mContext) == null){
            ((MainActivity)mActivity).toLoginPage();
            return;
        }
        XXPermissions
                .with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // allGranted is false when only part of the request was granted, and the
                        // user is then sent to the settings page.
                        if (allGranted) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            // Any MIME type is offered; the .caj check happens afterwards in
                            // checkFile.
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, REQUESTCODE_FROM_ACTIVITY);

                        }else {
                            toast("权限不足，请进入设置打开权限");
                            PermissionPageManagement.goToSetting(getActivity());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        // Only the storage permission is requested, so this loop reacts to that
                        // entry.
                        for (String permission : permissions) {
                            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                toast("权限不足，请进入设置打开权限");
                                PermissionPageManagement.goToSetting(getActivity());
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_FROM_ACTIVITY) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The content Uri is turned into a filesystem path because checkFile works on
                    // java.io.File.
                    String path = FileUtils.getFileAbsolutePath(mActivity, uri);
                    Log.i(TAG, "路径: " + path);
                    checkFile(path);
                }
            } else {
                Log.i(TAG, "onActivityResult: 未选择文件");
            }
        }
    }


    public void checkFile(String path) {
        // Clearing first means a handed-in path is tried once, whether or not it passes the checks
        // below.
        mThirdOpenFilePath = null;
        // Lower-casing lets names such as REPORT.CAJ through.
        if (!path.toLowerCase().endsWith(".caj")) {
            toast(R.string.file_type_no_match);
            return;
        }
        File file = new File(path);
        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes; a 21 MB file is refused before any
        // hashing or upload.
        if(file.length() > 20 * 1024 * 1024){
            toast(R.string.file_too_large_tips);
            return;
        }

        String fileName = file.getName();
        // The suffix check guarantees a dot, so lastIndexOf is never -1; thesis.v2.caj yields
        // thesis.v2, and a Word target becomes thesis.v2.doc.
        String targetName = fileName.substring(0, fileName.lastIndexOf("."));

        String md5FromFile = MD5Utils.getMd5FromFile(file);

        // History is keyed on content hash plus doc type, so one file can be converted once to PDF
        // and once to Word, and a renamed copy still counts as converted.
        List<ConvertHistoryBean> list = CMApplication.getInstance().getDaoSession().getConvertHistoryBeanDao().queryBuilder()
                .where(ConvertHistoryBeanDao.Properties.FileMd5.eq(md5FromFile), ConvertHistoryBeanDao.Properties.DocType.eq(mConvertType.getType()))
                .build()
                .list();

        mConvertBean = new ConvertHistoryBean();
        mConvertBean.setSrcFileName(file.getName());
        mConvertBean.setTargetFileName(targetName + "." + mConvertType.getSuffix());
        mConvertBean.setDocType(mConvertType.getType());
        mConvertBean.setFileMd5(md5FromFile);

        // On a match no request is sent, and the user is switched to MainActivity's page 1
        // instead.
        if(list != null && list.size() > 0){
            toast("文件已转换，请查看记录的" + targetName + "." + mConvertType.getSuffix() + "文件");
            toHistoryPage();
        }else {
            convertFile(path);
        }

    }

    private void convertFile(String path) {
        UserInfo user = UserUtil.getUser(mContext);
        File file = new File(path);
        // The hash is recomputed here and passed on to downloadFile, which fetches the result by
        // hash, type and mobile.
        String md5 = MD5Utils.getMd5FromFile(file);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Form fields are the user's mobile, the numeric type (1 or 2) as text, and the file under
        // its original name; user.mobile is dereferenced, so a logged-in user is required.
        MultipartBody body = new MultipartBody.Builder()
                .addFormDataPart("mobile", user.mobile)
                .addFormDataPart("convertType", "" + mConvertType.getType())
                .addFormDataPart("file", file.getName(), fileBody)
                .build();

        // The loading indicator stays up through the download step; each failure branch below
        // dismisses it.
        showLoading(R.string.upload_file_and_convert);

        Call<BaseResponse<ConvertResultResponse>> call = RetrofitManager.getInstance().getCajApi().convert(body);
        call.enqueue(new Callback<BaseResponse<ConvertResultResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ConvertResultResponse>> call, Response<BaseResponse<ConvertResultResponse>> response) {
                Log.i(TAG, "onResponse: " + response);
                if (response.body() != null) {
                    // An upload success does not end the flow: the result is fetched separately,
                    // and the loading state is handed on to that step.
                    if (response.body().getCode() == 200) {
                        CustomEventUtils.onCountEvent(mContext, CustomEventUtils.EVENT_CONVERT_UPLOAD_FILE_SUCCESS);
                        downloadFile(md5);
                    } else {
                        dismissLoading();
                        //服务器错误
                        String error = response.body().getMsg();
                        toast(error);
                        // The double-brace map is an anonymous HashMap whose initializer adds the
                        // single error entry for the analytics event.
                        CustomEventUtils.onCountEvent(mContext, CustomEventUtils.EVENT_CONVERT_UPLOAD_FILE_FAILED, new HashMap<String, String>(){
                            {
                                put("error", error);
                            }
                        });

                    }
                } else {
                    dismissLoading();
                    toast(R.string.convert_failed_please_retry);
                    CustomEventUtils.onCountEvent(mContext, CustomEventUtils.EVENT_CONVERT_UPLOAD_FILE_FAILED, new HashMap<String, String>(){
                        {
                            put("error", "body is null");
                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<ConvertResultResponse>> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
                dismissLoading();
                //显示一些提示信息
                toast(R.string.network_error);
                CustomEventUtils.onCountEvent(mContext, CustomEventUtils.EVENT_CONVERT_UPLOAD_FILE_FAILED, new HashMap<String, String>(){
                    {
                        put("error", t.getMessage());
                    }
                });
            }
        });
    }

    private void downloadFile(String md5) {
        UserInfo user = UserUtil.getUser(mContext);

        Call<BaseResponse<String>> call = RetrofitManager.getInstance().getCajApi().downloadFile(md5, ""+mConvertType.getType(), user.mobile);
        // The loading text switches to the download message; on success DownloadTask.onPostExecute
        // dismisses it, and on failure the branches below do.
        showLoading(R.string.downloading_file);

        call.enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                Log.i(TAG, "onResponse: " + response);

                if (response.body() == null) {
                    dismissLoading();
                    toast(R.string.convert_failed_please_retry);
                    return;
                }

                if(response.body().getCode() == 200){
                    // The payload is the converted document as a Base64 string; decoding yields
                    // the raw bytes that DownloadTask writes.
                    byte[] decode = Base64.decode(response.body().getData(), Base64.DEFAULT);
                    DownloadTask task = new DownloadTask(decode);
                    // mConvertBean was prepared by the preceding checkFile call.
                    task.execute(mConvertBean);
                    CustomEventUtils.onCountEvent(mContext, CustomEventUtils.EVENT_DOWNLOAD_FILE_SUCCESS);
                }else {

                    String error = response.body().getMsg();
                    toast(error);
                    CustomEventUtils.onCountEvent(mContext, CustomEventUtils.EVENT_DOWNLOAD_FILE_FAILED, new HashMap<String, String>(){
                        {
                            put("error", error);
                        }
                    });

                    dismissLoading();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
                dismissLoading();
                toast("下载文件失败，请检查网络");
                CustomEventUtils.onCountEvent(mContext, CustomEventUtils.EVENT_DOWNLOAD_FILE_FAILED, new HashMap<String, String>(){
                    {
                        put("error", t.getMessage());
                    }
                });
            }
        });
    }

    private void toHistoryPage() {
        ((MainActivity)mActivity).selectPage(1);
    }

    enum ConvertType {

        /**
         * type is the code stored as DocType in history and sent as convertType; suffix names the
         * output file, e.g. paper.caj becomes paper.pdf or paper.doc.
         */
        PDF_CONVERT_TYPE(1, "pdf"),
        WORD_CONVERT_TYPE(2, "doc"),;
        int type;
        String suffix;

        ConvertType(int type, String suffix) {
            this.type = type;
            this.suffix = suffix;
        }

        public int getType() {
            return type;
        }

        public String getSuffix() {
            return suffix;
        }
    }

    /**
     * Called from DownloadTask.doInBackground, so the insert runs off the main thread.
     */
    private void saveHistory(ConvertHistoryBean bean){

        CMApplication.getInstance().getDaoSession().getConvertHistoryBeanDao().insert(bean);

    }

    /**
     * The next PDF or Word tap of a logged-in user converts this path instead of opening the picker.
     */
    public void setFilepath(String thirdOpenFilePath) {
        mThirdOpenFilePath = thirdOpenFilePath;
    }

    /**
     * 后台下载Task
     */
    class DownloadTask extends AsyncTask<ConvertHistoryBean, Integer, Boolean> {

        /**
         * The decoded result bytes, supplied through the constructor because the AsyncTask
         * parameters carry only the bean.
         */
        private byte[] mFileBytes;

        /**
         * Kept from doInBackground so onPostExecute can pass the same bean to the result screen.
         */
        private ConvertHistoryBean mBean;

        public DownloadTask(byte[] fileBytes) {
            mFileBytes = fileBytes;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the downloading message; onPostExecute dismisses it.
            showLoading(R.string.saving_local);
        }

        @Override
        protected Boolean doInBackground(ConvertHistoryBean... beans) {
            ConvertHistoryBean bean = beans[0];
            mBean = bean;
            // Epoch milliseconds; HistoryFragment sorts on this descending, so the new entry is
            // listed first.
            bean.setConvertTime(System.currentTimeMillis());
            // The recorded size is the decoded byte count, e.g. 1,048,576 for a 1 MB document.
            bean.setFileSize(mFileBytes.length);
            String targetFilepath = mContext.getFilesDir() + "/" + bean.getTargetFileName();
            boolean saved = FileUtils.writeFile(mFileBytes, targetFilepath);
            // History and the event follow only a successful write, so a failed save leaves no
            // record pointing at a missing file.
            if (saved) {
                saveHistory(bean);
                // Posted from the background thread; HistoryFragment's MAIN-mode subscriber
                // receives it on the main thread and reloads its list.
                EventBus.getDefault().post(bean);
            }
            Log.i(TAG, "doInBackground: 转换完成");
            return saved;
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            dismissLoading();
            // saved selects SuccessFragment or FailedFragment in ConvertResultActivity.
            ConvertResultActivity.acStart(mContext, saved, mBean);
        }
    }

}
