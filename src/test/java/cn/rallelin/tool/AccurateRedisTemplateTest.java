package cn.rallelin.tool;

import cn.rallelin.tool.redis.template.AccurateRedisTemplate;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest
class AccurateRedisTemplateTest {
    @Autowired
    AccurateRedisTemplate<String, Object> redis;
    @Autowired
    StringRedisTemplate plain;

    @Test
    void valuesKeepTheirClass() {
        var values = redis.opsForValue();
        values.set("test:n", 5L);
        values.set("test:list", List.of(7L));
        assertEquals(5L, values.get("test:n"));
        assertEquals(List.of(7L), values.get("test:list"));
        assertNull(values.get("test:missing"));
        assertEquals(plain.keys("test:*"), redis.keys("test:*"));
    }

    @Test
    void hashesKeepTheirClass() {
        var hashes = redis.opsForHash();
        hashes.put("test:h", "f", 9L);
        assertEquals(9L, hashes.get("test:h", "f"));
        assertEquals(9L, hashes.entries("test:h").get("f"));
        assertTrue(plain.opsForHash().hasKey("test:h", "f"));
    }
}
