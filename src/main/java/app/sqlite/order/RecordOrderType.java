package app.sqlite.order;

/**
 * QueueRunner batches only consecutive InsertData records into one transaction.
 */
public enum RecordOrderType {

    ALYDBOrderTypeInsertData,         // 插入数据操作
    ALYDBOrderTypeQueryData,         // 查询数据操作
    ALYDBOrderTypeExeSql,            // 执行自定义 SQL 语句
    ALYDBOrderTypeDeleteData,        // 删除数据操作
    ALYDBOrderTypeExeVoidCall,       // 执行空回调或无返回结果操作
    ALYDBOrderTypeResetSendState     // 重置发送状态
}
