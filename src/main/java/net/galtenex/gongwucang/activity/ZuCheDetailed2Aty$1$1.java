/*
 * On the main thread, shows the task's seconds count in tv_timer, then adds one to it.
 */
package net.galtenex.gongwucang.activity;

class ZuCheDetailed2Aty$1$1 implements Runnable {
    final ZuCheDetailed2Aty$1 task;


    ZuCheDetailed2Aty$1$1(ZuCheDetailed2Aty$1 task) {
        this.task = task;
    }

    public void run() {
        this.task.activity.tv_timer.setText(this.task.activity.getStringTime(this.task.cnt++));
    }
}
