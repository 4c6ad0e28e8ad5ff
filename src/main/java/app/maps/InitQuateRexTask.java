package app.maps;

public final class InitQuateRexTask implements Runnable {

    public InitQuateRexTask() {
    }

    @Override
    public final void run() {
        MapLocationHelper.initQuateRex();
    }

}
