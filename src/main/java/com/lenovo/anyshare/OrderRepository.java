/*
 * Singleton that opens the Room database live_s.db when the class loads and wraps the order DAO:
 * saves run on AsyncTaskRunner and return a Future, deletes are run there without a result, and
 * reads are marked for worker threads.
 */
package com.lenovo.anyshare;

import androidx.annotation.WorkerThread;
import androidx.room.Room;

import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.db.LiveDataBase;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class OrderRepository {
    private final LiveDataBase database;
    private static final OrderRepository instance = new OrderRepository();

    private OrderRepository() {
        database = Room.databaseBuilder(ObjectStore.getContext(), LiveDataBase.class, "live_s.db")
                .build();
    }

    public static OrderRepository getInstance() {
        return instance;
    }

    public Future<Boolean> saveOrderAsync(String orderId, String purchaseToken, OrderPurchase purchase) {
        // An exception thrown by saveOrder reaches the caller only through Future.get(), as an
        // ExecutionException.
        FutureTask<Boolean> task = new FutureTask<>(() -> saveOrder(orderId, purchaseToken, purchase));
        AsyncTaskRunner.execute(task);
        return task;
    }
    /**
     * Returns true at once if the orderId is already stored, leaving that row as it is; otherwise
     * it inserts a new row with id 0 and queries again, returning true only if a row is now found.
     */
    private Boolean saveOrder(String orderId, String purchaseToken, OrderPurchase purchase) throws Exception{
        if(!getOrdersByOrderId(orderId).isEmpty()) return true;
        LiveOrder order = new LiveOrder();
        order.orderId = orderId;
        order.purchaseToken = purchaseToken;
        order.purchaseJson = purchase.getPurchaseJson();
        order.purchaseSignature = purchase.getPurchaseSignature();
        database.orderDao().insertOrder(order);
        return !getOrdersByOrderId(orderId).isEmpty();
    }

    private void deleteOrder(String orderId) {
        database.orderDao().deleteOrder(orderId);
    }

    public void deleteOrderAsync(String orderId) {
        AsyncTaskRunner.execute(()->deleteOrder(orderId));
    }

    @WorkerThread
    public List<LiveOrder> getAllOrders() {
        return database.orderDao().getAllOrders();
    }

    @WorkerThread
    public List<LiveOrder> getOrdersByOrderId(String orderId) {
        return database.orderDao().getOrdersByOrderId(orderId);
    }
}
