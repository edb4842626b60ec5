/*
 * Carries a file's name and path as read-only values.
 */
package com.eldevex.goorder.file.model

class FileInfo(val name: String, val filePath: String, version: String){

}
