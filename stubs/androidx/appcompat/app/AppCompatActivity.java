// Stand-in for androidx.appcompat's AppCompatActivity: a FragmentActivity (over android.app.Activity) whose
// getSupportFragmentManager() gives its FragmentManager.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
    }
}
