/*
 * Displays a remote PDF whose address arrives as the "netPath" extra and lets the user save a
 * copy. initData starts a RemotePDFViewPager with this activity as its download listener.
 * onSuccess then builds the adapter and swaps the pager in as the content view. The adapter's
 * download callback asks for storage permissions, shows a loading dialog and starts a separate
 * save through DownloadUtils. An EventBus message "downLoad_done" ends that flow by closing the
 * dialog and showing a completion popup.
 */
package com.ixvera.yingepin.ui.mine.activity.bill;

import android.Manifest;

import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.utils.DownloadUtils;
import com.hjq.permissions.XXPermissions;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import org.greenrobot.eventbus.Subscribe;

public class PdfSkimActivity extends BaseActivity implements DownloadFile.Listener {

    RemotePDFViewPager pdfViewPager;
    PDFPagerAdapter pdfPagerAdapter;
    private String netPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdfskim;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        netPath = getIntent().getStringExtra("netPath");
        pdfViewPager = new RemotePDFViewPager(this, netPath, this);
        // The pager is built in code, so it gets its id here, and it appears on screen only once
        // onSuccess sets it as the content view.
        pdfViewPager.setId(R.id.pdfView);
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true opts into EventBus so that refresh below receives posted strings.
        return true;
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter opens the downloaded file by the name taken from url, and destinationPath is
        // not used.
        pdfPagerAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        pdfViewPager.setAdapter(pdfPagerAdapter);
        // Setting the pager as the content view replaces the layout from getLayoutId.
        setContentView(pdfViewPager);
        pdfPagerAdapter.onDown(new PDFPagerAdapter.DownInterface() {
            @Override
            public void down() {
                String[] storagePermissions = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                XXPermissions.with(PdfSkimActivity.this)
                        .permission(storagePermissions)
                        .request((permissions, allGranted) -> {
                            // If either storage permission is refused, a toast is shown and the
                            // method returns before the loading dialog opens, so no dialog is left
                            // showing.
                            if (!allGranted) {
                                toast("拒绝该权限则功能不可用");
                                return;
                            }
                            StyledDialogUtils.getInstance().loading(PdfSkimActivity.this);
                            // The saved name is the file name at the end of netPath. For example,
                            // "http://host/files/a.pdf" gives "a.pdf".
                            new DownloadUtils(PdfSkimActivity.this).downloadFile(netPath,
                                    FileUtil.extractFileNameFromURL(netPath), "票据下载中", true);
                        });

            }
        });

    }

    @Override
    public void onFailure(Exception e) {
        // A failed remote fetch only shows a toast, and the pager never becomes the content view.
        toast("加载失败");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the adapter only exists once the remote PDF has finished downloading
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
    }

    @Subscribe
    public void refresh(String str) {
        // Only the exact string "downLoad_done" closes the loading dialog and shows the popup; any
        // other posted string is ignored.
        if (str.equals("downLoad_done")) {
            StyledDialogUtils.getInstance().dismissLoading();
            new HistoryDeletePop(this, "下载完成,请到手机文件管理中查看", "1")
                    .dialog();
        }
    }
}
