/*
 * Wraps an anjlab BillingProcessor together with a list of sellable items that map display names
 * to product ids. Callers register items with AddSellingItem, start a purchase by name with
 * PurchaseItem, and call Destroy to release the processor.
 */
package app.fenvinor.mojafaktura;

import android.app.Activity;
import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.ArrayList;

public class InAppPurchases  {

    private BillingProcessor bp;

    private ArrayList<SellingItem> listOfItems = new ArrayList<>();


    public InAppPurchases(Context mContext, BillingProcessor.IBillingHandler handler) {
        bp = new BillingProcessor(mContext,mContext.getString(R.string.licenseKey),handler);
    }

    public void PurchaseItem(Activity act, String itemName) {
        for (int i=0; i < listOfItems.size(); i++) {
            // Only the first item whose name matches is bought; an unregistered name starts no
            // purchase.
            if (listOfItems.get(i).name.equals(itemName)) {
                // consume any earlier purchase so the item can be bought again
                bp.consumePurchase(listOfItems.get(i).id);
                bp.purchase(act, listOfItems.get(i).id);
                break;
            }
        }
    }

    public void Destroy() {
        if (bp!=null) bp.release();
    }

    public void AddSellingItem(String id, String name) {
         listOfItems.add(new SellingItem(id,name));
    }

    /**
     * Returns the live list, so changes made by callers affect later PurchaseItem lookups.
     */
    public ArrayList<SellingItem> getListOfItems() {
        return listOfItems;
    }


    /**
     * Exposes the processor for billing calls this class does not wrap.
     */
    public BillingProcessor getBp() {
        return bp;
    }

    public class SellingItem {
        String id;
        String name;

        public SellingItem(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

}
