package app.maps;

public final class ActionTask implements Runnable {

    public ActionTask() {
    }

    public ActionTask(int num) {
    }

    @Override
    public final void run() {
        MapLocationHelper.initQuateRex2();
    }

}
