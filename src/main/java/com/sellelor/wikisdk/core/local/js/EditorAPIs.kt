/*
 * Defines string constants used as method or event names, each value identical to its constant's
 * name, so code can refer to the name without typing the literal. The constants fall into two
 * groups separated by a blank line, and every constant in the second group begins with "on".
 */
package com.sellelor.wikisdk.core.local.js

/**
 * Changing a value here changes the string that every user of the constant passes or compares.
 */
const val onInit = "onInit"
const val getContent = "getContent"
const val insertSoundRecord = "insertSoundRecord"
const val hideAllCaret = "hideAllCaret"
const val changeStage = "changeStage"
const val fireNoteSaveSuccess = "fireNoteSaveSuccess"
const val setPublishedToMeetingFlag = "setPublishedToMeetingFlag"
const val fireNoteUpdateTime = "fireNoteUpdateTime"

const val onGetLang = "onGetLang"
const val onGetUserInfo = "onGetUserInfo"
const val onGetTasksState = "onGetTasksState"
const val onAttachmentClick = "onAttachmentClick"
const val onUpdateNote = "onUpdateNote"
const val onCreateNote = "onCreateNote"
const val onCreateTask = "onCreateTask"
const val onDeleteTask = "onDeleteTask"
const val onSelectUsers = "onSelectUsers"
const val onSelectDate = "onSelectDate"
const val onImageClick = "onImageClick"
const val onSoundRecordClick = "onSoundRecordClick"
const val onLog = "onLog"
const val onEditorReady = "onEditorReady"
const val onGetContent = "onGetContent"
const val onShowAddLimitTaskToast = "onShowAddLimitTaskToast"
const val onShowInsertTaskContentModel = "onShowInsertTaskContentModel"
const val onShowDeleteLastTaskModel = "onShowDeleteLastTaskModel"
