/*
 * Checks that the purchase helper builds one billing processor from the activity, its license key
 * string and the handler, looks items up by display name, and releases the processor when
 * destroyed.
 */
package app.fenvinor.mojafaktura;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import android.app.Activity;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;
import org.mockito.InOrder;
import org.mockito.MockedConstruction;

public class InAppPurchasesTest {

    @Test
    public void buysByNameThenReleases() {
        Activity act = mock(Activity.class);
        when(act.getString(R.string.licenseKey)).thenReturn("key");
        BillingProcessor.IBillingHandler handler = mock(BillingProcessor.IBillingHandler.class);
        // Intercepts construction so no real billing processor is created; the lambda fails the
        // test unless the constructor receives exactly these arguments.
        try (MockedConstruction<BillingProcessor> made = mockConstruction(BillingProcessor.class,
                (bp, context) -> assertEquals(asList(act, "key", handler), context.arguments()))) {
            InAppPurchases iap = new InAppPurchases(act, handler);
            BillingProcessor bp = made.constructed().get(0);
            iap.AddSellingItem("id.one", "One");
            iap.AddSellingItem("id.two", "Two");
            // An unknown name must leave the processor untouched, which the no-more-interactions
            // check below enforces.
            iap.PurchaseItem(act, "None");
            iap.PurchaseItem(act, "Two");
            InOrder order = inOrder(bp);
            // For the same product id, consuming must come before purchasing.
            order.verify(bp).consumePurchase("id.two");
            order.verify(bp).purchase(act, "id.two");
            verifyNoMoreInteractions(bp);
            iap.Destroy();
            verify(bp).release();
        }
    }
}
