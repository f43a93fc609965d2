/*
 * An activity that can host the biometric prompt.
 */
package unnamed;

import android.app.Activity;

public class PromptHostActivity extends Activity {
}
