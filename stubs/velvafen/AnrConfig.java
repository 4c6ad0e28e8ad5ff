// Stand-in for the ANR library's AnrConfig (not in the tree): the context, the output folder and whether stacks are collected.
package velvafen;

import android.content.Context;

public class AnrConfig {
    public Context a;
    public String b;
    public boolean c;

    public AnrConfig(Context context, String dir, boolean collectStacks) {
        this.a = context;
        this.b = dir;
        this.c = collectStacks;
    }
}
