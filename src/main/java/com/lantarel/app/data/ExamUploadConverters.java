/*
 * Declares no converters, yet is registered on XhDatabase; every entity column is plain text.
 */
package com.lantarel.app.data;

public class ExamUploadConverters {
}
