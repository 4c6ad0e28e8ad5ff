// Stand-in for the Tencent map SDK's gaya FileSharePrefer (not served): a named store of preferences in a file.
package com.tencent.gaya.foundation.api.comps.tools.files;

public interface FileSharePrefer {
}
