package app.maps;

public final class InitQuateRexTask implements Runnable {

    public InitQuateRexTask() {
    }

    public InitQuateRexTask(int num) {
    }

    @Override
    public final void run() {
        MapLocationHelper.initQuateRex();
    }

}
