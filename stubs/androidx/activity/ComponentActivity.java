// Stand-in for AndroidX's ComponentActivity: only the permission request that the app registers.
package androidx.activity;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.function.Consumer;

/**
 * Only the last registered callback is kept and receives every permission result, whereas AndroidX
 * keeps one callback per registration.
 */
public class ComponentActivity extends Activity {
    private Consumer<Boolean> permissionCallback;
    public ActivityResultLauncher<String> registerForActivityResult(
            ActivityResultContracts.RequestPermission contract, Consumer<Boolean> callback) {
        permissionCallback = callback;
        return permission -> requestPermissions(new String[]{permission}, 1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        permissionCallback.accept(results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED);
    }
}
