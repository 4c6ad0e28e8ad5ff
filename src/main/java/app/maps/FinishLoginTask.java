package app.maps;

public final class FinishLoginTask implements Runnable {
    public /* synthetic */ FinishLoginTask(int num) {
        this();
    }

    public FinishLoginTask() {
    }

    @Override
    public final void run() {
        ActivityNavigator.finishLogin();
    }
}
