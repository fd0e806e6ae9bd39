// Stand-in for the support library's Fragment type name: arouter-compiler's RouteProcessor recognises fragment
// routes as subtypes of it (a jetified build renames it to androidx), so androidx.fragment.app.Fragment extends it.
package android.support.v4.app;

public class Fragment {
}
