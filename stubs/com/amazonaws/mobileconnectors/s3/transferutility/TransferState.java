// Stands in for the AWS Mobile SDK's TransferState (com.amazonaws.mobileconnectors.s3.transferutility):
// the states an upload passes through.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    CANCELED,
    FAILED
}
