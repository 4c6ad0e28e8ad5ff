// Stand-in for the Tencent location SDK's ResultListener (not served; the code names it app.location2.ResultListener):
// told how a send to the location server ended.
package app.location2;

public interface ResultListener {
    void onFailure(String msg);

    void onSuccess(String msg);
}
