/*
 * Declares DbHelper as an interface with no members, so implementing it requires nothing.
 */
package com.melvora.mariner.data.db

interface DbHelper
