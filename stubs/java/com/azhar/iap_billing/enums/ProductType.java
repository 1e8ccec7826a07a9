// Stand-in for the iap_billing wrapper (not served here): it answers unpaid; nothing is owned and no purchase goes through.
package com.azhar.iap_billing.enums;

public enum ProductType {
    INAPP
}
