/*
 * Contract taking exclusive_user_id and viewed, both passed as Strings.
 */
package net.galtenex.gongwucang.presenter.contract;

public interface IReadPushMessage {

    void readPushMessageAsyncTask(String exclusive_user_id,String viewed);
}
