package app.maps;

public final class ConverterWarmupTask implements Runnable {
    public /* synthetic */ ConverterWarmupTask(int num) {
        this();
    }

    public ConverterWarmupTask() {
    }

    @Override
    public final void run() {
        ActivityNavigator.finishLogin();
    }
}
