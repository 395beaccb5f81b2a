/*
 * Abstract AppCompatActivity base whose persistable-state onCreate overload is final, so
 * subclasses can only pass straight through to the framework version.
 */
package app.listeners;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
