package com.sellelor.wikisdk.core.remote.ucas

const val WikiNoteCreate = 577 //创建事件
const val WikiNoteUpdate = 578 //更新事件
const val WikiNoteDel = 579 //删除事件
const val WikiNoteMove = 580 //移动事件
const val WikiNoteLock = 581 // 锁定事件
const val WikiNoteUnLock = 582 //解锁事件
const val WikiNoteShare = 583 //创建分享事件
const val WikiFolderCreate = 593 //创建文件夹
const val WikiFolderUpdate = 594 //更新文件夹
const val WikiFolderDel = 595 //删除文件夹
const val WikiNoteShareUpdate = 608 // 更新分享事件
const val WikiNoteShareDel = 609 // 删除分享事件

/**
 * These two values are repeated as literals in processTaskTrack, so change both places together.
 */
const val TrackShare = 707   //任务分享创建时的协议
const val TrackShareDel = 708   //删除分享的协议
