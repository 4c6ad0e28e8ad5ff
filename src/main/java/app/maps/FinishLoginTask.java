package app.maps;

public final class FinishLoginTask implements Runnable {
    public FinishLoginTask() {
    }

    @Override
    public final void run() {
        ActivityNavigator.finishLogin();
    }
}
