// Stand-in name for androidx.appcompat.app.AppCompatActivity (served, R8-renamed).
package f;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
    public h_2() {
        super();
    }
}
