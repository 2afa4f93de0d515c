package tmpmain;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brametor.videodownloader.MainActivity;
import com.brametor.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TmpRenderMain {
    private static void shot(View root, String out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream s = new FileOutputStream(out)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, s); }
    }

    @Test
    public void render() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        shot(activity.getWindow().getDecorView(), "/tmp/main-screen.png");
        ((DrawerLayout) activity.findViewById(R.id.mainDrawer)).openDrawer(8388611, false);
        shadowOf(getMainLooper()).idle();
        shot(activity.getWindow().getDecorView(), "/tmp/main-drawer.png");
    }
}
