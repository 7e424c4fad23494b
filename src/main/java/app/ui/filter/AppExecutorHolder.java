package app.ui.filter;

import c.d.b.b.a.w.b_2;
import c.d.b.b.a.w.c_2;

import com.xma.pdf.scanner.camera.scan.document.scanner.MyApplication;

import java.util.concurrent.ExecutorService;

/**
 * Holds no state, so one shared instance serves every caller of the c_2 callback.
 */
public final class AppExecutorHolder implements c_2 {
    public static final AppExecutorHolder instance = new AppExecutorHolder();

    @Override
    public final void a(b_2 status) {
        ExecutorService executorService = MyApplication.executorService;
    }

}
