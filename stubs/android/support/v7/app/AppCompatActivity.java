// Stand-in for the support library, which Maven cannot serve: a plain Activity.
package android.support.v7.app;

public class AppCompatActivity extends android.app.Activity {
}
