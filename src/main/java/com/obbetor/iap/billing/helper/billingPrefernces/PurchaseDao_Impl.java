/*
 * Writes PurchasedProduct rows into purchased_products through Room. The constructor builds one
 * insertion adapter whose SQL and binder map each entity field to a numbered placeholder. insert
 * wraps each call to that adapter in a database transaction. A row already holding the same
 * primary key is replaced, because the statement is INSERT OR REPLACE.
 */
package com.obbetor.iap.billing.helper.billingPrefernces;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-generated DAO for purchased_products. insert runs on the calling thread and blocks it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseDao_Impl implements PurchaseDao {
  // The database that insert opens and closes its transaction on.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<PurchasedProduct> __insertionAdapterOfPurchasedProduct;

  public PurchaseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchasedProduct = new EntityInsertionAdapter<PurchasedProduct>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0): an id of 0 lets SQLite pick the next row id.
        return "INSERT OR REPLACE INTO `purchased_products` (`id`,`orderId`,`productId`,`base_plan_id`,`offer_id`,`title`,`type`,`duration`,`price`,`price_micro`,`currency_code`,`purchase_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PurchasedProduct entity) {
        // Placeholder numbers follow the column order in createQuery, so adding or moving a column
        // shifts every index after it.
        statement.bindLong(1, entity.getId());
        bindText(statement, 2, entity.getOrderId());
        bindText(statement, 3, entity.getProductId());
        bindText(statement, 4, entity.getBasePlanId());
        bindText(statement, 5, entity.getOfferId());
        bindText(statement, 6, entity.getTitle());
        bindText(statement, 7, entity.getType());
        bindText(statement, 8, entity.getDuration());
        bindText(statement, 9, entity.getPrice());
        // priceMicro is a nullable Long, and unboxing a null for bindLong would throw
        // NullPointerException.
        if (entity.getPriceMicro() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getPriceMicro());
        }
        bindText(statement, 11, entity.getCurrencyCode());
        // purchaseTime is non-nullable, so it is always bound as a number.
        statement.bindLong(12, entity.getPurchaseTime());
      }
    };
  }

  // Turns a null field into SQL NULL so that a null value never reaches bindString.
  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final PurchasedProduct product) {
    // Room's check that this blocking call is not made inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchasedProduct.insert(product);
      // If insert throws, this line is skipped, so endTransaction rolls the write back and the
      // exception reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
