// Stand-in for PdfViewPager (es.voghdev.pdfviewpager, not served; the app used a copy with a
// download hook): one page of the PDF per item, drawn with android.graphics.pdf.PdfRenderer, each
// with a "下载" button that calls the DownInterface set by onDown.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {

    public interface DownInterface {
        void down();
    }

    private final Context context;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private DownInterface downInterface;
    private int counted;

    /** pdfPath: absolute, or a name in the cache folder (where RemotePDFViewPager saves). */
    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File file = pdfPath.startsWith("/") ? new File(pdfPath) : new File(context.getCacheDir(), pdfPath);
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException | LinkageError e) {
            renderer = null;
            // Unlike the library's adapter, which counts no pages when PdfRenderer cannot open the
            // file, this stub counts /Type /Page objects in the raw bytes (the lookahead skips
            // /Pages), so two such objects give 3 split parts and a count of 2, and
            // instantiateItem shows blank white pages with the 下载 button.
            counted = countPages(file);
        }
    }

    private static int countPages(File file) {
        try {
            String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
            return text.split("/Type\\s*/Page(?!s)", -1).length - 1;
        } catch (IOException e) {
            return 0;
        }
    }

    public void onDown(DownInterface downInterface) {
        this.downInterface = downInterface;
    }

    @Override
    public int getCount() {
        return renderer == null ? counted : renderer.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.WHITE);
        if (renderer != null) {
            try (PdfRenderer.Page p = renderer.openPage(position)) {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, p.getWidth()), Math.max(1, p.getHeight()), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                image.setImageBitmap(bitmap);
            }
        }
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView down = new TextView(context);
        down.setText("下载");
        down.setOnClickListener(v -> {
            if (downInterface != null) {
                downInterface.down();
            }
        });
        page.addView(down, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        try {
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
